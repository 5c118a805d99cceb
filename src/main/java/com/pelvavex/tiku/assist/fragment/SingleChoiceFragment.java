/*
 * Shows one single-choice question on a ViewPager page: a title, one tappable row per option
 * labelled A to H, and a material block that can be opened and closed. loadData reads the DataBean
 * and runs filterData, which splits the title, option and material HTML into paragraph pieces and
 * builds the option rows through layzyLoad. It then fills the title, the options and the material,
 * in that order. A piece that matches an image key in the paper's image list is shown as plain
 * text first; Glide loads each image, and once all images of that text have arrived the text is
 * replaced with a spanned version whose image spans open the image on click. Tapping an option
 * stores its selectname in the shared hash_select_answers map, recolors the rows, and then either
 * moves the pager on or, on the last page, posts a SubmitEvent.
 */
package com.pelvavex.tiku.assist.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.pelvavex.tiku.assist.R;
import com.pelvavex.tiku.assist.base.BaseFragment;
import com.pelvavex.tiku.assist.bean.DataBean;
import com.pelvavex.tiku.assist.bean.DataOutBean;
import com.pelvavex.tiku.assist.bean.ExampaperContentBean;
import com.pelvavex.tiku.assist.bean.ExampaperImgBean;
import com.pelvavex.tiku.assist.event.SubmitEvent;
import com.pelvavex.tiku.assist.utils.LogUtil;
import com.pelvavex.tiku.assist.view.ClickSpan;
import com.pelvavex.tiku.assist.view.MTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 单选题
 */
@SuppressLint("ValidFragment")
public class SingleChoiceFragment extends BaseFragment {

    private String model;
    private String questionid;
    private DataBean dataBean;
    private List<ExampaperContentBean> exampaper_content;
    private String exampaper_material;
    private String exampaper_material_image;
    private List<ExampaperImgBean> exampaper_img;
    /**
     * Paragraph pieces of the title, with the title image string appended last; filled only while
     * empty, so a second filterData call adds nothing.
     */
    private ArrayList<String> all_title_datas = new ArrayList<>();
    /**
     * Paragraph pieces of each option, keyed by the option's selectname string such as "1".
     */
    private HashMap<String, ArrayList<String>> all_answer_datas = new HashMap<>();
    private ArrayList<String> all_material_datas = new ArrayList<>();
    /**
     * Counts material images that have finished loading; when it equals the number of material
     * images, the spanned material text is shown.
     */
    private int material_image_count = 0;
    private int title_image_count;
    /**
     * One spannable builder per option selectname, so each option's image callbacks add spans to
     * their own text.
     */
    private HashMap<String, SpannableStringBuilder> maps_answer_span = new HashMap<>();
    private HashMap<String, Integer> maps_answer_image_count = new HashMap<>();
    /**
     * Option rows and their letter labels; index i matches exampaper_content entry i. layzyLoad
     * creates them once, and later passes reuse them.
     */
    private ArrayList<View> views = new ArrayList<>();
    private ArrayList<TextView> textViews = new ArrayList<>();
    /**
     * Set at the end of filterData, so setUserVisibleHint rebuilds the rows only after the first
     * full pass.
     */
    private boolean isprepare = false;
    private String title_str;
    private String partId;
    private String currentnum;
    /**
     * Map shared with the caller, keyed partId_model_questionid_currentnum, holding the chosen
     * selectname of each answered question.
     */
    private HashMap<String, String> hash_select_answers;
    /**
     * Width in pixels that images are fitted to, set in loadData.
     */
    private int materialWidth;
    private SpannableStringBuilder materialSpannableStringBuilder;
    private ViewPager viewpager;
    private int dataSize;
    private DataOutBean data;
    private int p1;
    private int p2;
    private SpannableStringBuilder titleSpannableStringBuilder;
    private ArrayList<String> item_choice_contents;
    private boolean isOpenMaterial;
    /**
     * Index of this page in the pager; it is compared with dataSize - 1 to decide between
     * advancing the pager and submitting.
     */
    private final int position;
    private String answerStr;

    @BindView(R.id.iv_material)
    ImageView ivMaterial;
    @BindView(R.id.ll_material_content)
    LinearLayout llMaterialContent;
    @BindView(R.id.tv_question_title)
    MTextView tvQuestionTitle;
    @BindView(R.id.tv_open_close_material)
    TextView tvOpenCloseMaterial;
    @BindView(R.id.tv_material)
    MTextView tvMaterial;
    @BindView(R.id.ll_choice)
    LinearLayout llChoice;
    @BindView(R.id.rl_material)
    RelativeLayout rlMaterial;
    @BindView(R.id.view_material_line)
    View viewMaterialLine;

    /**
     * The caller supplies the pager, the shared answer map and this page's index, which the click
     * handler uses to move on or to submit.
     */
    public SingleChoiceFragment(DataBean dataBean, DataOutBean data, ViewPager viewpager, HashMap<String, String> hash_select_answers, int position) {
        this.dataBean = dataBean;
        this.data = data;
        this.viewpager = viewpager;
        this.hash_select_answers = hash_select_answers;
        this.position = position;
    }

    @Override
    protected View initView() {
        // Inflated with no parent; the base class takes this as the fragment's view.
        View view = View.inflate(mActivity, R.layout.fragment_single_choice, null);
        return view;
    }

    @Override
    public void loadData() {
        super.loadData();
        // These four values form the key under which the answer is saved and restored.
        partId = dataBean.getExampaper_paperid();
        model = dataBean.getExampaper_model();
        questionid = dataBean.getExampaper_questionid();
        currentnum = dataBean.getExampaper_currentnum();

        //屏幕宽度，放置材料
        DisplayMetrics metric = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int metricWidth = metric.widthPixels;  //DisplayMetrics对象中包含了屏幕的一些信息，宽、高等
        //drawable 缩放的宽度  == 屏幕的宽度-padding
        materialWidth = (int) (metricWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        // The material stays hidden until the open/close button in onClick shows it.
        llMaterialContent.setVisibility(View.GONE);
        dataSize = data.getData().size();
        // These locals only decide whether the material bar is shown; the fields of the same name
        // are set later in filterData.
        String exampaper_material = dataBean.getExampaper_material();
        String exampaper_material_img = dataBean.getExampaper_material_img();

        if (TextUtils.isEmpty(exampaper_material) && TextUtils.isEmpty(exampaper_material_img)) {
            rlMaterial.setVisibility(View.GONE);
            viewMaterialLine.setVisibility(View.GONE);
        } else {
            rlMaterial.setVisibility(View.VISIBLE);
            viewMaterialLine.setVisibility(View.VISIBLE);
        }
        //解析数据
        filterData();
        // setAnswerData reads views.get(i) and textViews.get(i), which filterData fills through
        // layzyLoad, so filterData must run before these three calls.
        setTitleData();
        setAnswerData();
        setMaterialData();

    }

    //设置材料
    private void setMaterialData() {
        // builder collects the material pieces, and count is the offset in it where the current
        // piece starts.
        StringBuffer builder = new StringBuffer();
        int count = 0;
        //判空
        if (TextUtils.isEmpty(exampaper_material) && TextUtils.isEmpty(exampaper_material_image)) {
        } else {
            ArrayList<ArrayList<String>> arrayLists_material = new ArrayList<>();
            //遍历材料
            for (int i = 0; i < all_material_datas.size(); i++) {
                // Each piece is appended before the image check, so count marks where this piece
                // begins in the joined text.
                String material_str = all_material_datas.get(i);
                builder.append(material_str);
                //判断是否含有
                if (material_str.contains("<") && material_str.contains("-->")) {
                    //包含有图片
                    ExampaperImgBean imageBean = getImageBean(material_str);
                    // The whole piece is the lookup key here, so a piece becomes an image only if
                    // it equals an imgkey exactly.
                    if (imageBean != null) {
                        String src = imageBean.getSrc();
                        ArrayList<String> span_image_material = new ArrayList<>();
                        // Each entry is a string triple [start offset, piece length, image URL],
                        // parsed back with Integer.parseInt below.
                        span_image_material.add("" + count);
                        span_image_material.add("" + material_str.length());
                        span_image_material.add(src);
                        arrayLists_material.add(span_image_material);
                    }
                }
                // For pieces of 5 and 12 characters, the second starts at offset 5 and the next
                // one at 17.
                count += material_str.length();
            }

            //设置数据
            if (arrayLists_material.size() == 0) {
                // Text-only material goes through MTextView's setMText at once. With images, plain
                // setText is used until materialImageTarget has all of them.
                tvMaterial.setMText(builder.toString());
            }else{
                tvMaterial.setText(builder.toString());
            }

            if (arrayLists_material.size() > 0) {
                //处理图片的问题
                materialSpannableStringBuilder = new SpannableStringBuilder(builder);
                for (int i = 0; i < arrayLists_material.size(); i++) {
                    ArrayList<String> materials = arrayLists_material.get(i);

                    int start_position = Integer.parseInt(materials.get(0));
                    int span_image_length = Integer.parseInt(materials.get(1));
                    String image_src = materials.get(2);
                    SimpleTarget materialTarget = materialImageTarget(start_position, span_image_length, image_src, arrayLists_material);
                    loadMaterialImage(image_src, materialTarget);
                }
            }
        }

    }

    private void loadMaterialImage(String src, SimpleTarget target) {
        // Glide.with(this) ties these requests to the fragment's lifecycle, unlike the title and
        // answer loads, which use the application context.
        Glide
                .with(this)
                .load(src)
                .asBitmap()
                .into(target);
    }

    /**
     * Same as titleImageTarget, but for the material text, counted with material_image_count.
     */
    private SimpleTarget materialImageTarget(int start_position, int span_image_length, String image_src, ArrayList<ArrayList<String>> arrayLists_material) {
        SimpleTarget target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                float scaleNum = 0;
                Drawable drawable = new BitmapDrawable(resource);
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                setDrawableBound(drawable, scaleNum, resourceWidth, resourceHeight, 3);
                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                // The span covers the whole piece, so the image replaces the key text on screen.
                materialSpannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                //处理点击事件
                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                materialSpannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // LinkMovementMethod is what makes the ClickSpan respond to taps.
                tvMaterial.setMovementMethod(LinkMovementMethod.getInstance());
                // If a load fails, this callback never runs for it, so the count never reaches the
                // total and the plain text stays.
                material_image_count++;
                int size = arrayLists_material.size();
                if (size == material_image_count) {
                    tvMaterial.setMText(materialSpannableStringBuilder);
                    tvMaterial.invalidate();
                }
            }
        };

        return target;
    }


    //设置单选题的答案
    private void setAnswerData() {
        // Content entry i is paired with row i built by layzyLoad, so both lists must have the
        // same length.
        for (int i = 0; i < exampaper_content.size(); i++) {
            ExampaperContentBean exampaperContentBean = exampaper_content.get(i);

            //设置答案
            String exampaper_selectname = exampaperContentBean.getExampaper_selectname();
            // A selectname that is not a number throws NumberFormatException here.
            int integer_selectname = Integer.parseInt(exampaper_selectname);

            View view = views.get(i);
            MTextView tv_answer_content = (MTextView) view.findViewById(R.id.tv_answer_content);

            //处理答案面板点击事件
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                public void onClick(View v) {
                    //保存答案
                    hash_select_answers.put(partId + "_" + model + "_" + questionid + "_" + currentnum, exampaper_selectname);
                    for (int j = 0; j < exampaper_content.size(); j++) {
                        TextView tv_choice = textViews.get(j);
                        // selectname "3" gives index 2, so row C turns white on the selected
                        // background and every other row is reset.
                        if (j == integer_selectname - 1) {
                            tv_choice.setTextColor(Color.WHITE);
                            tv_choice.setBackgroundResource(R.drawable.tihao_danxuan_xuanzhong);
                        } else {
                            tv_choice.setTextColor(mActivity.getResources().getColor(R.color.color_6));
                            tv_choice.setBackgroundResource(R.drawable.tihao_danxuan_weixuan);
                        }
                    }
                    //判断是否是最后一道题，是则发送提交事件
                    LogUtil.e("position", position + "???" + (dataSize - 1));
                    // With dataSize 10, positions 0 to 8 move to the next page, and position 9
                    // posts SubmitEvent(true).
                    if (position != dataSize - 1) {
                        viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
                    } else {
                        EventBus.getDefault().post(new SubmitEvent(true));
                    }
                }
            });

            TextView tv_choice = textViews.get(i);
            //设置答案
            switch (exampaperContentBean.getExampaper_selectname()) {
                case "1":
                    tv_choice.setText("A");
                    break;
                case "2":
                    tv_choice.setText("B");
                    break;
                case "3":
                    tv_choice.setText("C");
                    break;
                case "4":
                    tv_choice.setText("D");
                    break;
                case "5":
                    tv_choice.setText("E");
                    break;
                case "6":
                    tv_choice.setText("F");
                    break;
                case "7":
                    tv_choice.setText("G");
                    break;
                case "8":
                    tv_choice.setText("H");
                    break;
                default:
                    break;
            }

            //spanString
            spanAnswerContent(exampaperContentBean, tv_answer_content);
        }

    }

    /**
     * Builds one option's text from its pieces in all_answer_datas and schedules a load for each
     * image piece.
     */
    private void spanAnswerContent(ExampaperContentBean exampaperContentBean, MTextView tv_answer_content) {
        //设置问题答案
        int count = 0;
        String exampaper_selecttitle = exampaperContentBean.getExampaper_selecttitle();
        String exampaper_selecttitleimg = exampaperContentBean.getExampaper_selecttitleimg();

        // When both the text and the image are empty, the row's content view is left as inflated.
        if ((!TextUtils.isEmpty(exampaper_selecttitle)) || (!TextUtils.isEmpty(exampaper_selecttitleimg))) {
            StringBuffer builder = new StringBuffer();
            ArrayList<ArrayList> arrayLists_answer = new ArrayList<>();

            // Looked up by selectname; filterData stored a list for every content entry.
            ArrayList<String> answerStrings = all_answer_datas.get(exampaperContentBean.getExampaper_selectname());

            for (int j = 0; j < answerStrings.size(); j++) {
                answerStr = answerStrings.get(j);
                builder.append(answerStr);

                //判断是否含有
                if (answerStr.contains("<") && answerStr.contains("-->")) {
                    //包含有
                    int start = answerStr.indexOf("<");
                    int end = answerStr.indexOf("-->");

                    // end + 3 takes in the three characters of "-->"; with "<" at 2 and "-->" at
                    // 10 this is substring(2, 13), which must equal an imgkey.
                    String image_substring = answerStr.substring(start, end + 3);
                    ExampaperImgBean imageBean = getImageBean(image_substring);
                    if (imageBean != null) {
                        String src = imageBean.getSrc();
                        ArrayList<String> span_image_answers = new ArrayList<>();
                        // The span starts at the piece's offset and covers the whole piece, not
                        // just the key substring, so any text around the key is hidden under the
                        // image too.
                        span_image_answers.add("" + count);//图片的开始位置
                        span_image_answers.add("" + answerStr.length());
                        span_image_answers.add(src);
                        arrayLists_answer.add(span_image_answers);
                    }
                }
                count += answerStr.length();
            }

            if (arrayLists_answer.size() == 0) {
                //只是文字时
                tv_answer_content.setMText(builder.toString());
            }else{
                tv_answer_content.setText(builder.toString());
            }

            if (arrayLists_answer.size() > 0) {
                //处理图片
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(builder);
                String exampaper_selectname = exampaperContentBean.getExampaper_selectname();
                // Stored under the selectname so answerImageTarget can find this builder when the
                // image arrives.
                maps_answer_span.put(exampaper_selectname, spannableStringBuilder);

                int answer_image_count = 0;
                // Resets this option's loaded count to zero each time the option text is rebuilt.
                maps_answer_image_count.put(exampaper_selectname, answer_image_count);

                for (int i = 0; i < arrayLists_answer.size(); i++) {
                    ArrayList<String> answers = arrayLists_answer.get(i);

                    int start_position = Integer.parseInt(answers.get(0));
                    int span_image_length = Integer.parseInt(answers.get(1));
                    String image_src = answers.get(2);

                    SimpleTarget answerTarget = answerImageTarget(tv_answer_content, start_position, span_image_length, image_src, arrayLists_answer, exampaper_selectname);
                    loadAnswerImage(image_src, answerTarget);
                }
            }
        }
    }

    /**
     * Same as titleImageTarget, but for one answer option. The builder and the loaded count are kept per
     * selectname in maps_answer_span and maps_answer_image_count, so options load independently.
     */
    private SimpleTarget answerImageTarget(MTextView tv_answer_content, int start_position, int span_image_length, String image_src, ArrayList<ArrayList> arrayLists_answer, String exampaper_selectname) {
        SimpleTarget target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                float scaleNum = 0;
                Drawable drawable = new BitmapDrawable(resource);
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                setDrawableBound(drawable, scaleNum, resourceWidth, resourceHeight, 2);
                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                // The builder comes from maps_answer_span, not a field, so options never share
                // spans.
                SpannableStringBuilder spannableStringBuilder = maps_answer_span.get(exampaper_selectname);
                spannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                //处理点击事件
                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                spannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_answer_content.setMovementMethod(LinkMovementMethod.getInstance());
                // The Integer is read, incremented and put back, because the map holds immutable
                // boxed values.
                Integer answer_image_count = maps_answer_image_count.get(exampaper_selectname);
                answer_image_count++;
                maps_answer_image_count.put(exampaper_selectname, answer_image_count);
                int size = arrayLists_answer.size();
                // Only after the last image of this option arrives is the spanned text swapped in;
                // postInvalidate is used to request the redraw.
                if (size == answer_image_count) {
                    tv_answer_content.setMText(spannableStringBuilder);
                    tv_answer_content.postInvalidate();
                }
            }
        };


        return target;
    }

    private void loadAnswerImage(String src, SimpleTarget target) {
        // The application context is used, so the request does not stop with the fragment;
        // DiskCacheStrategy.ALL caches both source and resized images.
        Glide
                .with(mActivity.getApplicationContext())
                .load(src)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(target);
    }

    /**
     * Builds the title as "[typename]  " followed by the title pieces, and schedules image loads
     * for pieces that match an image key.
     */
    private void setTitleData() {
        //设置标题
        //判空
        String exampaper_title = dataBean.getExampaper_title();
        String exampaper_titleimg = dataBean.getExampaper_titleimg();
        if (TextUtils.isEmpty(exampaper_title) && TextUtils.isEmpty(exampaper_titleimg)) {
        } else {
            String exampaper_typename = dataBean.getExampaper_typename();
            ArrayList<ArrayList<String>> arrayLists_title = new ArrayList<>();

            StringBuffer builder = new StringBuffer();
            // For a three-character typename, the prefix "[" + name + "]  " is 7 characters long.
            builder.append("[" + exampaper_typename + "]  ");
            // Offsets of the title pieces start after the prefix, so in that example the first
            // piece begins at 7.
            int count = builder.length();
            for (int i = 0; i < all_title_datas.size(); i++) {
                title_str = all_title_datas.get(i);
                builder.append(title_str);
                // As with the material, the whole piece must equal an imgkey to count as an image.
                if (title_str.contains("<") && title_str.contains("-->")) {
                    ExampaperImgBean imageBean = getImageBean(title_str);
                    if (imageBean != null) {
                        String imageTitleSrc = imageBean.getSrc();
                        ArrayList<String> span_image_titles = new ArrayList<>();
                        span_image_titles.add("" + count);
                        span_image_titles.add("" + title_str.length());
                        span_image_titles.add(imageTitleSrc);
                        arrayLists_title.add(span_image_titles);
                    }
                }
                count += title_str.length();
            }

            titleSpannableStringBuilder = new SpannableStringBuilder(builder);
            // The end offset typename.length() + 2 covers the name and both brackets, but not the
            // two trailing spaces.
            titleSpannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_26bdf8)), 0, exampaper_typename.length() + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            // With no images the MTextView custom setter shows the text at once. Otherwise plain
            // setText is used until every image has loaded, and then titleImageTarget swaps in the
            // spanned text via setMText.
            if (arrayLists_title.size() == 0) {
                //显示标题的类型[单选题]
                tvQuestionTitle.setMText(titleSpannableStringBuilder);
            } else {
                //显示标题的类型[单选题]
                tvQuestionTitle.setText(titleSpannableStringBuilder);
            }

            if (arrayLists_title.size() > 0) {
                //处理图片的问题
                for (int i = 0; i < arrayLists_title.size(); i++) {
                    ArrayList<String> titles_image = arrayLists_title.get(i);
                    String start_position_string = titles_image.get(0);
                    int start_position = Integer.parseInt(start_position_string);
                    String span_image_length_string = titles_image.get(1);
                    int span_image_length = Integer.parseInt(span_image_length_string);
                    String image_src = titles_image.get(2);
                    // Each image gets its own target, which fills titleSpannableStringBuilder at
                    // the offset recorded above.
                    SimpleTarget titleTarget = titleImageTarget(start_position, span_image_length, image_src, arrayLists_title, tvQuestionTitle);
                    loadTitleImage(image_src, titleTarget);
                }
            }
        }
    }

    private SimpleTarget titleImageTarget(int start_position, int span_image_length, String image_src, ArrayList<ArrayList<String>> arrayLists_title, MTextView tvQuestionTitle) {
        SimpleTarget target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                float scaleNum = 0;
                Drawable drawable = new BitmapDrawable(resource);
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                setDrawableBound(drawable, scaleNum, resourceWidth, resourceHeight, 1);
                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                // All title callbacks write into the one field builder, so they must not run
                // before setTitleData has created it.
                titleSpannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                //处理点击事件
                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                titleSpannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                tvQuestionTitle.setMovementMethod(LinkMovementMethod.getInstance());
                // The counter is per fragment, and onDestroyView resets it. The title keeps its
                // plain text until every image in it has arrived.
                title_image_count++;
                int size = arrayLists_title.size();
                if (size == title_image_count) {
                    tvQuestionTitle.setMText(titleSpannableStringBuilder);
                    tvQuestionTitle.postInvalidate();
                }
            }
        };

        return target;
    }

    private void loadTitleImage(String image_src, SimpleTarget target) {
        Glide
                .with(mActivity.getApplicationContext())
                .load(image_src)
                .asBitmap()
                .placeholder(R.drawable.chenggong)
                .into(target);
    }

    /**
     * Linear search of the paper's image list for an imgkey equal to the given string; returns the
     * first match, or null when none matches.
     */
    private ExampaperImgBean getImageBean(String image_substring) {
        ExampaperImgBean bean = null;
        // exampaper_img is set at the start of filterData, which runs before any caller of this
        // method.
        for (ExampaperImgBean imgBean : exampaper_img) {
            if (imgBean.getImgkey().equals(image_substring)) {
                bean = imgBean;
                break;
            }
        }
        return bean;
    }

    //设置图片的宽和高的比例
    private void setDrawableBound(Drawable drawable, float scaleNum, int resourceWidth, int resourceHeight, int type) {
        // Images under 300 px wide are tripled without regard to materialWidth: 100x40 becomes
        // 300x120.
        if (resourceWidth < 300) {
            drawable.setBounds(0, 0, resourceWidth * 3, resourceHeight * 3);
        } else {
            //1 图片的宽度 < 屏幕的宽度
            //2 图片的宽度 > 屏幕的宽度
            int divideWidth = 0;
            // Wider images are scaled down to materialWidth: with materialWidth 936, a 1872x600
            // image gets factor 0.5 and ends at 936x300.
            if (resourceWidth > materialWidth) {
                scaleNum = (float) materialWidth / resourceWidth;
            } else {
                // This is integer division, so the factor is a whole number. The remainder is
                // added to the width, so the width reaches materialWidth, and the height follows
                // that width. For example, with materialWidth 1000 and a 400x200 image, the factor
                // is 2 and the remainder 200, giving 1000x500.
                scaleNum = materialWidth / resourceWidth;
                divideWidth = materialWidth % resourceWidth;
            }
            //高按最终的宽等比例算，补上余数的宽不会把图拉扁
            int width = (int) (resourceWidth * scaleNum) + divideWidth;
            // The height is computed in integers from the final width, so it can be a pixel short
            // of the exact ratio.
            drawable.setBounds(0, 0, width, resourceHeight * width / resourceWidth);
        }
    }

    /**
     * Splits the title, option and material HTML into paragraph pieces. Each part runs only while
     * its collection is empty, so pieces are not added twice when the method runs again.
     */
    private void filterData() {
        // Set first, because getImageBean reads it in all three setters.
        exampaper_img = data.getExampaper_img();
        //将数据进行过滤
        if (all_title_datas.size() == 0) {
            //解析标题
            String exampaper_title = dataBean.getExampaper_title();
            // A null or empty title becomes "", whose split yields a single empty piece that is
            // skipped.
            String replace = TextUtils.isEmpty(exampaper_title) ? "" : exampaper_title.replace("</p>", "<p>");
            // Closing tags become opening tags, so splitting on "<p>" cuts at both;
            // "<p>a</p><p>b</p>" gives ["", "a", "", "b"], and only a and b are kept.
            String[] title_datas = replace.split("<p>");
            for (int i = 0; i < title_datas.length; i++) {
                String title_data = title_datas[i];
                if (!TextUtils.isEmpty(title_data)) {
                    all_title_datas.add(title_data);
                }
            }
            //解析标题的图片
            String exampaper_titleimg = dataBean.getExampaper_titleimg();
            if (!TextUtils.isEmpty(exampaper_titleimg)) {
                // Only the piece at index 1 is kept: "<p>X</p>" splits into ["", "X"], and X is
                // added as the image piece.
                if (exampaper_titleimg.contains("</p>")) {
                    String replace_titleimg = exampaper_titleimg.replace("</p>", "<p>");
                    String[] split = replace_titleimg.split("<p>");
                    all_title_datas.add(split[1]);
                } else {
                    all_title_datas.add(exampaper_titleimg);
                }
            }
        }
        //解析问题的答案
        if (all_answer_datas.size() == 0) {
            exampaper_content = dataBean.getExampaper_content();
            for (int i = 0; i < exampaper_content.size(); i++) {
                ExampaperContentBean exampaperContentBean = exampaper_content.get(i);
                String exampaper_selecttitle = exampaperContentBean.getExampaper_selecttitle();
                // Unlike the title, selecttitle has no empty check before replace, so it must be
                // non-null.
                String replace = exampaper_selecttitle.replace("</p>", "<p>");
                String[] answers = replace.split("<p>");
                // A new list per option; the map keeps this list, and the field only points at the
                // last one built.
                item_choice_contents = new ArrayList<>();
                for (int j = 0; j < answers.length; j++) {
                    String answer = answers[j];
                    if (!TextUtils.isEmpty(answer)) {
                        item_choice_contents.add(answer);
                    }
                }
                String exampaper_selecttitleimg = exampaperContentBean.getExampaper_selecttitleimg();
                LogUtil.e("exampaper_selecttitleimg", "===" + exampaper_selecttitleimg);
                if (!TextUtils.isEmpty(exampaper_selecttitleimg)) {
                    if (exampaper_selecttitleimg.contains("</p>")) {
                        LogUtil.e("singleChoice", "===111");
                        String replace_selecttitleimg = exampaper_selecttitleimg.replace("</p>", "<p>");
                        String[] split = replace_selecttitleimg.split("<p>");
                        item_choice_contents.add(split[1]);
                    } else {
                        LogUtil.e("singleChoice", "===2222");
                        item_choice_contents.add(exampaper_selecttitleimg);
                    }
                }
                // If two options share a selectname, the later list replaces the earlier one.
                all_answer_datas.put(exampaperContentBean.getExampaper_selectname(), item_choice_contents);
            }
        }
        //解析材料
        if (all_material_datas.size() == 0) {
            // The fields read by setMaterialData are set here, not in loadData.
            exampaper_material = dataBean.getExampaper_material();
            exampaper_material_image = dataBean.getExampaper_material_img();
            if (!TextUtils.isEmpty(exampaper_material)) {
                String replace_material = exampaper_material.replace("</p>", "<p>");
                String[] materials = replace_material.split("<p>");
                for (int i = 0; i < materials.length; i++) {
                    String material = materials[i];
                    if (!TextUtils.isEmpty(material)) {
                        all_material_datas.add(material);
                    }
                }
            }
            if (!TextUtils.isEmpty(exampaper_material_image)) {
                if (exampaper_material_image.contains("</p>")) {
                    String replace_material_img = exampaper_material_image.replace("</p>", "<p>");
                    String[] split = replace_material_img.split("<p>");
                    all_material_datas.add(split[1]);
                } else {
                    all_material_datas.add(exampaper_material_image);
                }
            }
        }

        // layzyLoad runs before isprepare is set, so the rows exist before setUserVisibleHint can
        // trigger another pass.
        layzyLoad();
        isprepare = true;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        llChoice.removeAllViewsInLayout();
        material_image_count = 0;
        title_image_count = 0;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint() && isprepare) {
            layzyLoad();
        }
    }

    /**
     * Builds or re-attaches the option rows, then shows any saved answer.
     */
    public void layzyLoad() {
        //线性布局设置答案
        if (views.size() == 0 && textViews.size() == 0 && llChoice.getChildCount() == 0) {
            for (int i = 0; i < exampaper_content.size(); i++) {
                View view = View.inflate(mActivity, R.layout.item_answer, null);
                TextView tv_choice = (TextView) view.findViewById(R.id.tv_choice);
                views.add(view);
                textViews.add(tv_choice);
                llChoice.addView(view);
            }

        } else {
            LogUtil.e("llChoice", llChoice.getChildCount() + "???");
            // Later passes reuse the stored row views instead of inflating new ones.
            llChoice.removeAllViewsInLayout();
            if (llChoice.getChildCount() == 0) {
                for (int i = 0; i < views.size(); i++) {
                    // An Android view can have only one parent, and addView throws if it still has
                    // one, so each row is first removed from its old layout.
                    LinearLayout parent = (LinearLayout) views.get(i).getParent();
                    if (parent != null) {
                        parent.removeView(views.get(i));
                    }
                    LogUtil.e("parent", (parent == null) + "???");
                    llChoice.addView(views.get(i));
                }
            }
        }
        // Same key as the one the click handler writes.
        String preAnswer = hash_select_answers.get(partId + "_" + model + "_" + questionid + "_" + currentnum);
        if (!TextUtils.isEmpty(preAnswer)) {
            LogUtil.e("textViews", textViews.size() + "?????");
            // A saved "2" selects index 1, row B; only that row is recolored here, and a value
            // outside 1..size throws.
            TextView tv_choice = textViews.get(Integer.parseInt(preAnswer) - 1);
            tv_choice.setTextColor(Color.WHITE);
            tv_choice.setBackgroundResource(R.drawable.tihao_danxuan_xuanzhong);
        } else {
            // With no saved answer, every row is set to the unselected colors and background.
            for (int i = 0; i < textViews.size(); i++) {
                TextView tv_choice = textViews.get(i);
                tv_choice.setTextColor(mActivity.getResources().getColor(R.color.color_6));
                tv_choice.setBackgroundResource(R.drawable.tihao_danxuan_weixuan);
            }
        }
    }

    /**
     * Toggles the material block. isOpenMaterial starts false, matching the GONE state set in
     * loadData, so the first tap opens it.
     */
    @OnClick(R.id.tv_open_close_material)
    public void onClick() {
        if (!isOpenMaterial) {
            //打开
            isOpenMaterial = true;
            tvOpenCloseMaterial.setText("收起材料");
            ivMaterial.setImageResource(R.drawable.shouqicailiao);
            llMaterialContent.setVisibility(View.VISIBLE);
        } else {
            //关闭
            isOpenMaterial = false;
            tvOpenCloseMaterial.setText("打开材料");
            ivMaterial.setImageResource(R.drawable.dakaicailiao);
            llMaterialContent.setVisibility(View.GONE);
        }
    }
}
