/*
 * Shows one wrong-answer record as a read-only multiple-choice review: the title, the options, the
 * correct and the user's answers, an optional collapsible material block and an explanation.
 * loadData drives the work: filterData splits each paragraph-tagged field into pieces and builds
 * one option row per option, then setTitleData, setAnswerData, setMaterialData and setParsingData
 * each join their pieces into a view. Pieces that equal an image key from data's image list are
 * recorded as (offset, length, src). Glide then loads each image as a bitmap, and its target lays
 * an ImageSpan and a ClickSpan over that range in a builder held in a field or map. The spanned
 * text is shown once a per-block counter reaches that block's image count. Parsed lists and
 * inflated rows stay in fields across view recreation, and onDestroyView detaches the rows and
 * resets counters so a later loadData can reuse them.
 */
package com.pelvavex.tiku.assist.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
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
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.pelvavex.tiku.assist.R;
import com.pelvavex.tiku.assist.base.BaseFragment;
import com.pelvavex.tiku.assist.bean.DataBeanX;
import com.pelvavex.tiku.assist.bean.DataWrongBean;
import com.pelvavex.tiku.assist.bean.ExampaperImgBean;
import com.pelvavex.tiku.assist.bean.WrongtopicContentBean;
import com.pelvavex.tiku.assist.utils.LogUtil;
import com.pelvavex.tiku.assist.view.ClickSpan;
import com.pelvavex.tiku.assist.view.MTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The lint check is suppressed because the fragment's only constructor takes the record and the
 * paper data as arguments.
 */
@SuppressLint("ValidFragment")
public class MultipleChoiceParsingFragment extends BaseFragment {

    @BindView(R.id.iv_material)
    ImageView ivMaterial;
    @BindView(R.id.tv_open_close_material)
    TextView tvOpenCloseMaterial;
    @BindView(R.id.rl_material)
    RelativeLayout rlMaterial;
    @BindView(R.id.tv_question_title)
    MTextView tvQuestionTitle;
    @BindView(R.id.tv_material)
    MTextView tvMaterial;
    @BindView(R.id.ll_material_content)
    LinearLayout llMaterialContent;
    @BindView(R.id.ll_choice)
    LinearLayout llChoice;
    @BindView(R.id.tv_current_answer)
    TextView tvCurrentAnswer;
    @BindView(R.id.tv_right_answer)
    TextView tvRightAnswer;
    @BindView(R.id.tv_parsing)
    MTextView tvParsing;
    @BindView(R.id.view_material_line)
    View viewMaterialLine;
    private ViewPager viewpager;
    /**
     * Whether the material panel is expanded; onClick flips it, and it starts false to match the
     * hidden panel set in loadData.
     */
    private boolean isOpenMaterial;
    //声明
    private DataBeanX data;
    private DataWrongBean dataBean;
    private int dataSize;
    private String exampaper_material;
    private String exampaper_material_img;
    private String title_str;
    /**
     * Title pieces in display order, with the title image piece (if any) added last; filled once
     * by filterData and reused on later loads.
     */
    private ArrayList<String> all_title_datas = new ArrayList<String>();
    /**
     * Option pieces keyed by each option's select name, so spanAnswerContent can fetch the pieces
     * for the row it is filling.
     */
    private HashMap<String, ArrayList<String>> all_answer_datas = new HashMap<>();
    private String answerStr;
    private ArrayList<String> item_choice_contents;
    private List<ExampaperImgBean> exampaper_img;
    private List<WrongtopicContentBean> exampaper_content;
    private ArrayList<String> all_material_datas = new ArrayList<String>();
    private ArrayList<String> all_parsing_datas = new ArrayList<String>();
    /**
     * Number of material images whose bitmaps have arrived; compared with the recorded image count
     * to decide when to show the spanned material.
     */
    private int material_image_count = 0;
    private SpannableStringBuilder materialSpannableStringBuilder;
    private SpannableStringBuilder titleSpannableStringBuilder;
    private SpannableStringBuilder parsingSpannableStringBuilder;
    private String wrongtopic_parsing;
    private String wrongtopic_parsing_img;
    private int parsing_image_count = 0;
    /**
     * One spanned builder per option key, so image targets of different options never write into
     * each other's text.
     */
    private HashMap<String, SpannableStringBuilder> maps_answer_span = new HashMap<>();
    /**
     * Per-option count of arrived images, reset to 0 for an option each time spanAnswerContent
     * records its images.
     */
    private HashMap<String, Integer> maps_answer_image_count = new HashMap<>();
    private HashMap<String, String> hash_select_answers;
    /**
     * Option rows at the same index as exampaper_content; textViews holds each row's tv_choice at
     * that index, and setAnswerData reads both by that index.
     */
    private ArrayList<View> views=new ArrayList<>();
    private ArrayList<TextView> textViews=new ArrayList<>();
    /**
     * Correct and user answers split on commas; setAnswerData matches them against each option's
     * select name.
     */
    private ArrayList<String> arrayList_correct_answers = new ArrayList<>();
    private ArrayList<String> arrayList_user_answers = new ArrayList<>();
    private int title_image_count;

    public MultipleChoiceParsingFragment(DataWrongBean dataWrongBean, DataBeanX data) {
        this.dataBean = dataWrongBean;
        this.data=data;
    }

    @Override
    protected View initView() {
        // The same layout is used for this fragment's content; the option rows are inflated
        // separately in filterData.
        View view = View.inflate(mActivity, R.layout.fragment_single_parsing, null);
        return view;
    }

    @Override
    public void loadData() {
        super.loadData();
        // materialWidth is the screen width less 48dp; e.g. 1080px wide at density 3 gives 1080 -
        // 144 = 936. It must be set before any image target runs, since setDrawableBound reads it.
        DisplayMetrics metric = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int metricWidth = metric.widthPixels;
        materialWidth = (int) (metricWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        // The material content starts collapsed; onClick opens it.
        llMaterialContent.setVisibility(View.GONE);
        dataSize = data.getData().size();
        //获取材料
        String exampaper_material = dataBean.getWrongtopic_material();
        String exampaper_material_img = dataBean.getWrongtopic_material_img();
        // The material header and its divider are hidden only when both the material text and the
        // material image are empty.
        if (TextUtils.isEmpty(exampaper_material) && TextUtils.isEmpty(exampaper_material_img)) {
            rlMaterial.setVisibility(View.GONE);
            viewMaterialLine.setVisibility(View.GONE);
        } else {
            rlMaterial.setVisibility(View.VISIBLE);
            viewMaterialLine.setVisibility(View.VISIBLE);
        }
        // filterData must run first: it fills the piece lists, exampaper_content and the option
        // rows that the four setters read by index.
        filterData();
        setTitleData();
        setAnswerData();
        setMaterialData();
        setParsingData();
    }

    private void setParsingData() {
        // builder collects the plain text; count is the offset in it where the current piece
        // starts.
        StringBuffer builder = new StringBuffer();
        int count = 0;
        // Both fields are set by filterData; with neither present the explanation view is left
        // untouched.
        if (!TextUtils.isEmpty(wrongtopic_parsing) || !TextUtils.isEmpty(wrongtopic_parsing_img)) {
            ArrayList<ArrayList<String>> arrayLists_parsing = new ArrayList<>();
            LogUtil.e("all_parsing_datas", all_parsing_datas.toString() + "???");
            for (int i = 0; i < all_parsing_datas.size(); i++) {
                String parsing_str = all_parsing_datas.get(i);
                builder.append(parsing_str);
                // A piece is treated as an image only if it contains "<" and "-->" and the whole
                // piece equals some image key.
                if (parsing_str.contains("<") && parsing_str.contains("-->")) {
                    ExampaperImgBean imageBean = getImageBean(parsing_str);
                    if (imageBean != null) {
                        String src = imageBean.getSrc();
                        // Each image is stored as three strings: start offset, piece length and
                        // source, e.g. a 12-char image piece after 5 chars of text is recorded as
                        // ("5", "12", src).
                        ArrayList<String> span_image_parsings = new ArrayList<>();
                        span_image_parsings.add(count + "");
                        span_image_parsings.add(parsing_str.length() + "");
                        span_image_parsings.add(src);
                        arrayLists_parsing.add(span_image_parsings);
                    }
                }
                // The offset advances by every piece, image or not, so recorded offsets always
                // index into the joined text.
                count = count + parsing_str.length();
            }
            LogUtil.e("builder", builder.toString() + "????");
            // With no images the plain text is final; otherwise the plain text is shown until all
            // image spans are in place.
            if (arrayLists_parsing.size() == 0) {
                tvParsing.setMText(builder.toString());
            } else {
                tvParsing.setText(builder.toString());
            }
            if (arrayLists_parsing.size() > 0) {
                // A single builder is shared by all targets of this block, each writing its own
                // range, so the order in which images arrive does not matter.
                parsingSpannableStringBuilder = new SpannableStringBuilder(builder);
                for (int i = 0; i < arrayLists_parsing.size(); i++) {
                    ArrayList<String> parsings = arrayLists_parsing.get(i);
                    int start_position = Integer.parseInt(parsings.get(0));
                    int span_image_length = Integer.parseInt(parsings.get(1));
                    String image_src = parsings.get(2);
                    SimpleTarget parsingTarget = parsingImageTarget(start_position, span_image_length, image_src, arrayLists_parsing);
                    loadParsingImage(image_src, parsingTarget);
                }
            }
        }
    }

    private void loadParsingImage(String src, SimpleTarget target) {
        // Loading through the fragment ties these requests to the fragment's lifecycle.
        Glide.with(this).load(src)
                .asBitmap()
                .into(target);
    }

    private SimpleTarget parsingImageTarget(int start_position, int span_image_length, String image_src, ArrayList<ArrayList<String>> arrayLists_parsing) {
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                float scaleNum = 0;
                Drawable drawable = new BitmapDrawable(resource);
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                // Explanation images are sized by the shared rule; the last argument is 3 for this
                // block.
                setDrawableBound(drawable, scaleNum, resourceWidth, resourceHeight, 3);
                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                // The image replaces the entire piece's characters, from its offset to offset plus
                // piece length.
                parsingSpannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                parsingSpannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // LinkMovementMethod is what lets clickable spans in a TextView receive taps.
                tvParsing.setMovementMethod(LinkMovementMethod.getInstance());
                // Only onResourceReady is handled, so the spanned text is shown only after every
                // image of this block has arrived; the counter is reset in onDestroyView.
                parsing_image_count++;
                int size = arrayLists_parsing.size();
                if (size == parsing_image_count) {
                    tvParsing.setMText(parsingSpannableStringBuilder);
                    tvParsing.postInvalidate();
                }
            }
        };
        return target;
    }

    /**
     * Joins the material pieces the same way as the explanation, using exampaper_material and
     * exampaper_material_img set by filterData as the guard.
     */
    private void setMaterialData() {
        StringBuffer builder = new StringBuffer();
        int count = 0;
        if (!TextUtils.isEmpty(exampaper_material) || !TextUtils.isEmpty(exampaper_material_img)) {
            ArrayList<ArrayList<String>> arrayLists_material = new ArrayList<>();
            for (int i = 0; i < all_material_datas.size(); i++) {
                String material_str = all_material_datas.get(i);
                builder.append(material_str);
                // Same image rule as elsewhere: the entire piece must equal an image key for a
                // span to be recorded.
                if (material_str.contains("<") && material_str.contains("-->")) {
                    ExampaperImgBean imageBean = getImageBean(material_str);
                    if (imageBean != null) {
                        String src = imageBean.getSrc();
                        ArrayList<String> span_image_materials = new ArrayList<>();
                        span_image_materials.add(count + "");
                        span_image_materials.add(material_str.length() + "");
                        span_image_materials.add(src);
                        arrayLists_material.add(span_image_materials);
                    }
                }
                count = count + material_str.length();
            }
            if (arrayLists_material.size() == 0) {
                tvMaterial.setMText(builder.toString());
            } else {
                tvMaterial.setText(builder.toString());
            }
            if (arrayLists_material.size() > 0) {
                // The builder is created only when images exist and is shared by all material
                // targets.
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
        // Tied to the fragment's lifecycle, like the explanation loads.
        Glide.with(this).load(src)
                .asBitmap()
                .into(target);
    }

    private SimpleTarget materialImageTarget(int start_position, int span_image_length, String image_src, ArrayList<ArrayList<String>> arrayLists_material) {
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                float scaleNum = 0;
                Drawable drawable = new BitmapDrawable(resource);
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                // Material images use the shared sizing rule with 3 as the last argument.
                setDrawableBound(drawable, scaleNum, resourceWidth, resourceHeight, 3);
                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                materialSpannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                materialSpannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvMaterial.setMovementMethod(LinkMovementMethod.getInstance());
                // The spanned material is applied once the count of arrived images equals the
                // number recorded.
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

    //设置选项内容
    private void setAnswerData() {
        // A comma-separated value gives several answers, e.g. "1,3" becomes ["1", "3"]; a value
        // without commas is kept as one answer.
        String wrongtopic_correctanswer = dataBean.getWrongtopic_correctanswer();
        if (wrongtopic_correctanswer.contains(",")) {
            String[] splitCorrectAnswer = wrongtopic_correctanswer.split(",");
            for (int i = 0; i < splitCorrectAnswer.length; i++) {
                arrayList_correct_answers.add(splitCorrectAnswer[i]);
            }
        } else {
            arrayList_correct_answers.add(wrongtopic_correctanswer);
        }
        String user_correctanswer = dataBean.getUser_correctanswer();
        if (user_correctanswer.contains(",")) {
            String[] splitUserAnswer = user_correctanswer.split(",");
            for (int i = 0; i < splitUserAnswer.length; i++) {
                arrayList_user_answers.add(splitUserAnswer[i]);
            }
        } else {
            arrayList_user_answers.add(user_correctanswer);
        }
        String flag = dataBean.getFlag();
        // Runs once per option; views and textViews must hold at least as many rows as
        // exampaper_content, which filterData guarantees on first load.
        for (int i = 0; i < exampaper_content.size(); i++) {
            WrongtopicContentBean wrongContentBean = exampaper_content.get(i);
            String exampaper_selecttitle = wrongContentBean.getWrongtopic_selectname();
            Integer.parseInt(exampaper_selecttitle);
            View view = views.get(i);
            MTextView tv_answer_content = (MTextView) view.findViewById(R.id.tv_answer_content);
            TextView tv_choice = textViews.get(i);
            String wrongtopic_selectname = wrongContentBean.getWrongtopic_selectname();
            // Select names "1" to "6" map to letters A to F; any other value leaves the choice
            // label's text unchanged.
            switch (wrongtopic_selectname) {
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
            }
            // Correct options get the correct-answer background and white text, and their letters
            // are appended in option order, e.g. answers "3,1" still show "AC".
            if (arrayList_correct_answers.contains(wrongtopic_selectname)) {
                tv_choice.setBackgroundResource(R.drawable.xuangxiangzhengque_duoxuan);
                tvRightAnswer.append(tv_choice.getText());
                tv_choice.setTextColor(Color.WHITE);
            }
            // For options the user picked, flag "0" only colours and extends the current-answer
            // text, while flag "1" also marks the option with the wrong-answer background.
            if (arrayList_user_answers.contains(wrongtopic_selectname)) {
                if (flag.equals("0")) {
                    tvCurrentAnswer.setTextColor(getResources().getColor(R.color.color_26c600));
                    tvCurrentAnswer.append(tv_choice.getText());
                } else if (flag.equals("1")) {
                    tv_choice.setBackgroundResource(R.drawable.xuangxiangcuowu_duoxua);
                    tv_choice.setTextColor(Color.WHITE);
                    tvCurrentAnswer.append(tv_choice.getText());
                }
            }
            spanAnswerContent(wrongContentBean, tv_answer_content);
        }
        // Flag "2" replaces whatever letters were appended above with a fixed label.
        if (flag.equals("2")) {
            tvCurrentAnswer.setText("未作答");
        }
    }

    //span answer content
    private void spanAnswerContent(WrongtopicContentBean exampaperContentBean, MTextView tv_answer_content) {
        // count is the offset of the current piece within this option's joined text.
        int count = 0;
        String exampaper_selecttitle = exampaperContentBean.getWrongtopic_selecttitle();
        if (!TextUtils.isEmpty(exampaper_selecttitle)) {
            StringBuffer builder = new StringBuffer();
            ArrayList<ArrayList> arrayLists_answer = new ArrayList<>();
            // Pieces come from filterData, keyed by the same select name as the row being filled.
            ArrayList<String> answerStrings = all_answer_datas.get(exampaperContentBean.getWrongtopic_selectname());
            for (int j = 0; j < answerStrings.size(); j++) {
                answerStr = answerStrings.get(j);
                builder.append(answerStr);
                if (answerStr.contains("<") && answerStr.contains("-->")) {
                    // The key is cut from the first "<" through "-->" (hence end + 3), so text
                    // around the tag is allowed; e.g. "x<k-->" yields "<k-->". The span still
                    // covers the whole piece.
                    int start = answerStr.indexOf("<");
                    int end = answerStr.indexOf("-->");
                    String image_substring = answerStr.substring(start, end + 3);
                    ExampaperImgBean imageBean = getImageBean(image_substring);
                    if (imageBean != null) {
                        String src = imageBean.getSrc();
                        ArrayList<String> span_image_answers = new ArrayList<>();
                        span_image_answers.add(count + "");
                        span_image_answers.add(answerStr.length() + "");
                        span_image_answers.add(src);
                        arrayLists_answer.add(span_image_answers);
                    }
                }
                count = count + answerStr.length();
            }
            if (arrayLists_answer.size() == 0) {
                tv_answer_content.setMText(builder.toString());
            } else {
                tv_answer_content.setText(builder.toString());
            }
            if (arrayLists_answer.size() > 0) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(builder);
                String exampaper_selectname = exampaperContentBean.getWrongtopic_selectname();
                // The builder and a zero counter are stored under the option key before any load
                // starts, so each target finds them when its bitmap arrives.
                maps_answer_span.put(exampaper_selectname, spannableStringBuilder);
                int answer_image_count = 0;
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

    //设置选项的SimpleTarget
    private SimpleTarget answerImageTarget(MTextView tv_answer_content, int start_position, int span_image_length, String image_src, ArrayList<ArrayList> arrayLists_answer, String exampaper_selectname) {
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                float scaleNum = 0;
                Drawable drawable = new BitmapDrawable(resource);
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                // Option images are sized by the shared rule with 2 as the last argument.
                setDrawableBound(drawable, scaleNum, resourceWidth, resourceHeight, 2);
                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                // The builder and counter are looked up by option key, so each option's images
                // update only that option's text.
                SpannableStringBuilder spannableStringBuilder = maps_answer_span.get(exampaper_selectname);
                spannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                spannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_answer_content.setMovementMethod(LinkMovementMethod.getInstance());
                // The counter is boxed in the map, so it is read, incremented and written back
                // instead of being updated in place.
                Integer answer_image_count = maps_answer_image_count.get(exampaper_selectname);
                answer_image_count = answer_image_count + 1;
                maps_answer_image_count.put(exampaper_selectname, answer_image_count);
                int size = arrayLists_answer.size();
                if (size == answer_image_count) {
                    tv_answer_content.setMText(spannableStringBuilder);
                    tv_answer_content.postInvalidate();
                }
            }
        };
        return target;
    }

    private void loadAnswerImage(String src, SimpleTarget target) {
        // The application context is not tied to this fragment's lifecycle, so option and title
        // loads go on after the view is gone.
        Glide.with(mActivity.getApplicationContext()).load(src)
                .asBitmap()
                .into(target);
    }

    private void setTitleData() {
        //将题目都放到集合里
        if (!TextUtils.isEmpty(dataBean.getWrongtopic_title()) || !TextUtils.isEmpty(dataBean.getWrongtopic_titleimg())) {
            // The type name is shown as a bracketed prefix before the title pieces.
            String exampaper_typename = dataBean.getWrongtopic_typename();
            //都是存索引的集合
            ArrayList<ArrayList<String>> arrayLists_title = new ArrayList<>();
            StringBuffer builder = new StringBuffer();
            builder.append("[" + exampaper_typename + "]  ");
            // Offsets start after the prefix; e.g. type "MC" gives "[MC]  " of 6 chars, so the
            // first piece starts at 6.
            int count = builder.length();
            for (int i = 0; i < all_title_datas.size(); i++) {
                title_str = all_title_datas.get(i);
                builder.append(title_str);
                if (title_str.contains("<") && title_str.contains("-->")) {
                    ExampaperImgBean imageBean = getImageBean(title_str);
                    if (imageBean != null) {
                        String imageTitleSrc = imageBean.getSrc();
                        ArrayList<String> span_image_titles = new ArrayList<>();
                        span_image_titles.add(count + "");
                        span_image_titles.add(title_str.length() + "");
                        span_image_titles.add(imageTitleSrc);
                        arrayLists_title.add(span_image_titles);
                    }
                }
                count = count + title_str.length();
            }
            titleSpannableStringBuilder = new SpannableStringBuilder(builder);
            // The colour span covers the brackets and name, 0 to length + 2; for "MC" that is
            // "[MC]", leaving the two spaces uncoloured.
            titleSpannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_26bdf8)), 0, exampaper_typename.length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // As in the other blocks, plain titles are final at once; titles with images are
            // replaced when the last image arrives.
            if (arrayLists_title.size() == 0) {
                tvQuestionTitle.setMText(titleSpannableStringBuilder);
            } else {
                tvQuestionTitle.setText(titleSpannableStringBuilder);
            }
            if (arrayLists_title.size() > 0) {
                for (int i = 0; i < arrayLists_title.size(); i++) {
                    ArrayList<String> titles_image = arrayLists_title.get(i);
                    String start_position_string = titles_image.get(0);
                    int start_position = Integer.parseInt(start_position_string);
                    String span_image_length_string = titles_image.get(1);
                    int span_image_length = Integer.parseInt(span_image_length_string);
                    String image_src = titles_image.get(2);
                    SimpleTarget titleTarget = titleImageTarget(start_position, span_image_length, image_src, arrayLists_title, tvQuestionTitle);
                    loadTitleImage(image_src, titleTarget);
                }
            }
        }
    }

    private SimpleTarget titleImageTarget(int start_position, int span_image_length, String image_src, ArrayList<ArrayList<String>> arrayLists_title, MTextView tvQuestionTitle) {
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                float scaleNum = 0;
                Drawable drawable = new BitmapDrawable(resource);
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                // Title images use the shared sizing rule with 1 as the last argument.
                setDrawableBound(drawable, scaleNum, resourceWidth, resourceHeight, 1);
                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                titleSpannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                titleSpannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvQuestionTitle.setMovementMethod(LinkMovementMethod.getInstance());
                title_image_count++;
                int size = arrayLists_title.size();
                if (size == title_image_count) {
                    // The prefix colour span already sits in the same builder, so the final text
                    // keeps it alongside the images.
                    tvQuestionTitle.setMText(titleSpannableStringBuilder);
                    tvQuestionTitle.postInvalidate();
                }
            }
        };
        return target;
    }

    private void loadTitleImage(String imgSrc, SimpleTarget target) {
        Glide.with(mActivity.getApplicationContext()).load(imgSrc)
                .asBitmap()
                .placeholder(R.drawable.chenggong)
                .into(target);
    }

    //过滤数据：
    private void filterData() {
        // The image list must be read first, since getImageBean searches it while the setters run.
        exampaper_img = data.getExampaper_img();
        // Each block is parsed only while its list is empty, so a reload after view recreation
        // reuses the earlier pieces.
        if (all_title_datas.size() == 0) {
            String exampaper_title = dataBean.getWrongtopic_title();
            //替换所有的</p>为<p>
            String replace = TextUtils.isEmpty(exampaper_title) ? "" : exampaper_title.replace("</p>", "<p>");
            String[] title_datas = replace.split("<p>");
            for (int i = 0; i < title_datas.length; i++) {
                String title_data = title_datas[i];
                if (!TextUtils.isEmpty(title_data)) {
                    all_title_datas.add(title_data);
                }
            }
            String exampaper_titleimg = dataBean.getWrongtopic_titleimg();
            if (!TextUtils.isEmpty(exampaper_titleimg)) {
                // With a closing tag the image value is taken as the second split piece, e.g.
                // "<p>X</p>" gives "", "X" and X is kept.
                if (exampaper_titleimg.contains("</p>")) {
                    String replace_titleimg = exampaper_titleimg.replace("</p>", "<p>");
                    String[] split = replace_titleimg.split("<p>");
                    all_title_datas.add(split[1]);
                } else {
                    all_title_datas.add(exampaper_titleimg);
                }
            }
        }
        if (all_answer_datas.size() == 0) {
            // exampaper_content is kept in a field because setAnswerData and the row building
            // below iterate it.
            exampaper_content = dataBean.getWrongtopic_content();
            for (int i = 0; i < exampaper_content.size(); i++) {
                WrongtopicContentBean wrongContentBean = this.exampaper_content.get(i);
                String exampaper_selecttitle = wrongContentBean.getWrongtopic_selecttitle();
                String replace = exampaper_selecttitle.replace("</p>", "<p>");
                String[] answers = replace.split("<p>");
                // A fresh list per option, so each option key owns its own pieces.
                item_choice_contents = new ArrayList<>();
                for (int j = 0; j < answers.length; j++) {
                    String answer = answers[j];
                    if (!TextUtils.isEmpty(answer)) {
                        item_choice_contents.add(answer);
                    }
                }
                String exampaper_selecttitleimg = wrongContentBean.getWrongtopic_selecttitleimg();
                if (!TextUtils.isEmpty(exampaper_selecttitleimg)) {
                    if (exampaper_selecttitleimg.contains("</p>")) {
                        String replace_selecttitleimg = exampaper_selecttitleimg.replace("</p>", "<p>");
                        String[] split = replace_selecttitleimg.split("<p>");
                        item_choice_contents.add(split[1]);
                    } else {
                        item_choice_contents.add(exampaper_selecttitleimg);
                    }
                }
                all_answer_datas.put(wrongContentBean.getWrongtopic_selectname(), item_choice_contents);
            }
        }
        if (all_material_datas.size() == 0) {
            // These fields are the guard that setMaterialData checks, so they must be set here
            // before it runs.
            exampaper_material = dataBean.getWrongtopic_material();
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
            exampaper_material_img = dataBean.getWrongtopic_material_img();
            if (!TextUtils.isEmpty(exampaper_material_img)) {
                if (exampaper_material_img.contains("</p>")) {
                    String replace_material_img = exampaper_material_img.replace("</p>", "<p>");
                    String[] split = replace_material_img.split("<p>");
                    all_material_datas.add(split[1]);
                } else {
                    all_material_datas.add(exampaper_material_img);
                }
            }
        }
        if (all_parsing_datas.size() == 0) {
            // These two fields are the guard that setParsingData checks before building the
            // explanation.
            wrongtopic_parsing = dataBean.getWrongtopic_parsing();
            if (!TextUtils.isEmpty(wrongtopic_parsing)) {
                String replace_parsing = wrongtopic_parsing.replace("</p>", "<p>");
                String[] parsings = replace_parsing.split("<p>");
                for (int i = 0; i < parsings.length; i++) {
                    String parsing = parsings[i];
                    if (!TextUtils.isEmpty(parsing)) {
                        all_parsing_datas.add(parsing);
                    }
                }
            }

            wrongtopic_parsing_img = dataBean.getWrongtopic_parsing_img();
            if (!TextUtils.isEmpty(wrongtopic_parsing_img)) {
                if (wrongtopic_parsing_img.contains("</p>")) {
                    String replace_material_img = wrongtopic_parsing_img.replace("</p>", "<p>");
                    String[] split = replace_material_img.split("<p>");
                    all_parsing_datas.add(split[1]);
                } else {
                    all_parsing_datas.add(wrongtopic_parsing_img);
                }
            }
        }
        LogUtil.e("all_parsing_datas", all_parsing_datas.toString() + "???wrongtopic_parsing==" + wrongtopic_parsing + "wrongtopic_parsing_img" + wrongtopic_parsing_img);
        // The rows are inflated only once and kept across reloads. On a later load the same views
        // are re-attached to llChoice. This only works because onDestroyView detached them: a
        // view that still has a parent cannot be added again.
        if (views.size() == 0 && textViews.size() == 0) {
            // First load: one row is inflated per option and kept with its tv_choice at the same
            // index for setAnswerData.
            for (int i = 0; i < exampaper_content.size(); i++) {
                View view = View.inflate(mActivity, R.layout.item_multiple_answer, null);
                TextView tv_choice = (TextView) view.findViewById(R.id.tv_choice);
                views.add(view);
                textViews.add(tv_choice);
                llChoice.addView(view);
            }
        } else {
            for (int i = 0; i < views.size(); i++) {
                llChoice.addView(views.get(i));
            }
        }
    }

    /**
     * Returns the first image whose key equals the given text exactly, or null, in which case the
     * piece stays as plain text.
     */
    private ExampaperImgBean getImageBean(String image_substring) {
        for (ExampaperImgBean bean : exampaper_img) {
            String imgkey = bean.getImgkey();
            if (imgkey.equals(image_substring)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Usable width for inline images in pixels, set in loadData before any load starts.
     */
    private int materialWidth;

    /**
     * Sizes an inline image drawable. Images narrower than 300px are drawn at three times their
     * size, e.g. 100x40 becomes 300x120. An image wider than materialWidth is shrunk to it, keeping
     * its aspect ratio. A narrower one is scaled by the whole-number ratio between materialWidth
     * and its width, and the remainder is added back so the drawn width equals materialWidth.
     * Example: materialWidth 936 and a 400x200 image give scale = 2 and remainder 136, so the bounds
     * are 936x468. scaleNum and type are not read.
     */
    private void setDrawableBound(Drawable drawable, float scaleNum, int resourceWidth, int resourceHeight, int type) {
        if (resourceWidth < 300) {
            drawable.setBounds(0, 0, resourceWidth * 3, resourceHeight * 3);
        } else {
            float scale;
            int divideWidth = 0;
            if (resourceWidth > materialWidth) {
                // A wider image is shrunk by a fractional scale; e.g. materialWidth 936 and an
                // 1872x600 image give scale 0.5, so the bounds are 936x300.
                scale = (float) materialWidth / resourceWidth;
            } else {
                scale = materialWidth / resourceWidth;
                divideWidth = materialWidth % resourceWidth;
            }
            //高按最终的宽等比例算，补上余数的宽不会把图拉扁
            int width = (int) (resourceWidth * scale) + divideWidth;
            drawable.setBounds(0, 0, width, resourceHeight * width / resourceWidth);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the rows lets the kept row views be added to the next view's llChoice.
        llChoice.removeAllViewsInLayout();
        // These counters restart so the next loadData's image targets count from zero; the
        // per-option counters are reset in spanAnswerContent instead.
        material_image_count = 0;
        title_image_count=0;
        parsing_image_count = 0;
    }

    @OnClick(R.id.rl_material)
    public void onClick() {
        if (!isOpenMaterial) {
            isOpenMaterial = true;
            tvOpenCloseMaterial.setText("收起材料");
            ivMaterial.setImageResource(R.drawable.shouqicailiao);
            llMaterialContent.setVisibility(View.VISIBLE);
        } else {
            isOpenMaterial = false;
            tvOpenCloseMaterial.setText("打开材料");
            ivMaterial.setImageResource(R.drawable.dakaicailiao);
            llMaterialContent.setVisibility(View.GONE);
        }
    }

}
