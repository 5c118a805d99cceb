/*
 * Shows one multiple-choice exam question: a title led by a colored type label, one tappable row
 * per option, and optional material in a collapsible panel. filterData cuts the title, option and
 * material texts into paragraph pieces. A piece holding both "<" and "-->" is matched against the
 * paper's image list, and once Glide delivers that bitmap an image span is laid over the piece's
 * text. loadData runs filterData first because it fills the piece lists and, through lazyLoad, the
 * option rows that setAnswerData then wires. Tapping options writes the joined choices into the
 * caller's answer map, and lazyLoad reads that map back to restore the highlight.
 */
package com.pelvavex.tiku.assist.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import com.pelvavex.tiku.assist.bean.DataBean;
import com.pelvavex.tiku.assist.bean.DataOutBean;
import com.pelvavex.tiku.assist.bean.ExampaperContentBean;
import com.pelvavex.tiku.assist.bean.ExampaperImgBean;
import com.pelvavex.tiku.assist.view.ClickSpan;
import com.pelvavex.tiku.assist.view.MTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The annotation silences the lint check that rejects fragments with a non-default constructor,
 * which this class has.
 */
@SuppressLint("ValidFragment")
public class MultipleChoiceFragment extends BaseFragment {
    @BindView(R.id.ll_choice)
    LinearLayout llChoice;
    @BindView(R.id.tv_question_title)
    MTextView tvQuestionTitle;
    @BindView(R.id.tv_open_close_material)
    TextView tvOpenCloseMaterial;
    @BindView(R.id.rl_material)
    RelativeLayout rlMaterial;
    @BindView(R.id.tv_material)
    MTextView tvMaterial;
    @BindView(R.id.view_material_line)
    View viewMaterialLine;
    @BindView(R.id.ll_material_content)
    LinearLayout llMaterialContent;
    @BindView(R.id.iv_material)
    ImageView ivMaterial;
    /**
     * dataBean supplies the title, options, material and key parts; data supplies only the image
     * list read in filterData.
     */
    private DataBean dataBean;
    private DataOutBean data;
    /**
     * Title paragraph pieces in display order, filled once by filterData and reused when the view
     * is rebuilt.
     */
    private ArrayList<String> all_title_datas = new ArrayList<>();
    /**
     * Option pieces keyed by the option's select name, such as "2" for the option labelled B.
     */
    private HashMap<String, ArrayList<String>> all_answer_datas = new HashMap<>();

    private List<ExampaperContentBean> exampaper_content;
    private ArrayList<String> item_choice_contents;
    /**
     * Material pieces: the text paragraphs first, then at most one image piece.
     */
    private ArrayList<String> all_material_datas = new ArrayList<>();
    /**
     * Shared by every material image target; each one adds its spans here before the finished text
     * is shown.
     */
    private SpannableStringBuilder materialSpannableStringBuilder;
    private String answerStr;
    /**
     * Number of material images loaded so far, compared with the number of image pieces.
     */
    private int material_image_count = 0;
    private String title_str;
    private SpannableStringBuilder titleSpannableStringBuilder;
    private int title_image_count;
    private int p1;
    private int p2;
    /**
     * One spannable per option select name, built in spanAnswerContent and filled in by that
     * option's image targets.
     */
    private HashMap<String, SpannableStringBuilder> maps_answer_span
            = new HashMap<>();
    /**
     * Loaded-image count per option select name, set to zero each time spanAnswerContent sets up
     * that option.
     */
    private HashMap<String, Integer> maps_answer_image_count
            = new HashMap<>();
    private boolean isOpenMaterial;
    private String partId;
    private String model;
    private String questionid;
    private String currentnum;
    /**
     * The caller's map, held by reference, so selections written here are seen by the caller. Keys
     * are paperId_model_questionid_currentnum and values are comma-joined option numbers.
     */
    private HashMap<String, String> hash_select_answers;
    /**
     * Option rows and their letter labels, where index i belongs to content entry i; they are kept
     * across view rebuilds so lazyLoad can reattach them.
     */
    private ArrayList<View> views = new ArrayList<>();
    private ArrayList<TextView> textViews = new ArrayList<>();
    /**
     * Currently selected options: the key is the option number minus one and the value is the
     * option number string.
     */
    private HashMap<Integer, String> hash_multi_select_answers = new HashMap<>();
    private String exampaper_material;
    private List<ExampaperImgBean> exampaper_img;
    private String exampaper_material_img;
    /**
     * Width in pixels that large images are fitted to: the screen width minus 48 dp.
     */
    private int materialWidth;
    /**
     * Set after the first filterData, so setUserVisibleHint calls lazyLoad only once the data and
     * rows exist.
     */
    private boolean isprepare = false;

    /**
     * Stores the question bean, the bean holding the image list, and the shared answer map; none
     * of them is read until loadData.
     */
    public MultipleChoiceFragment(DataBean dataBean, DataOutBean data, HashMap<String, String> hash_select_answers) {
        this.dataBean = dataBean;
        this.data = data;
        this.hash_select_answers = hash_select_answers;
    }

    @Override
    protected View initView() {
        // Reuses the fragment_single_choice layout; the option rows added in lazyLoad come from
        // item_multiple_answer.
        View view = View.inflate(mActivity, R.layout.fragment_single_choice, null);
        return view;
    }

    @Override
    public void loadData() {
        super.loadData();
        // The four key parts are read before filterData because lazyLoad, reached through it,
        // looks up the saved answer with them.
        partId = dataBean.getExampaper_paperid();
        model = dataBean.getExampaper_model();
        questionid = dataBean.getExampaper_questionid();
        currentnum = dataBean.getExampaper_currentnum();
        DisplayMetrics metric = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int metricWidth = metric.widthPixels; //屏幕宽度（像素）
        // For example, a 1080 px wide screen at density 3 turns 48 dp into 144 px, so
        // materialWidth is 936.
        materialWidth = (int) (metricWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        llMaterialContent.setVisibility(View.GONE);
        String exampaper_material = dataBean.getExampaper_material();
        String exampaper_material_img = dataBean.getExampaper_material_img();
        // The material bar and its divider show when either the text field or the image field is
        // non-empty, the same test setMaterialData uses.
        if (TextUtils.isEmpty(exampaper_material) && TextUtils.isEmpty(exampaper_material_img)) {
            rlMaterial.setVisibility(View.GONE);
            viewMaterialLine.setVisibility(View.GONE);
        } else {
            rlMaterial.setVisibility(View.VISIBLE);
            viewMaterialLine.setVisibility(View.VISIBLE);
        }
        filterData();
        setTitleData();
        setAnswerData();
        setMaterialData();
    }

    /**
     * Concatenates the material pieces into one string while recording each image piece's start
     * offset, length and source. The text is shown at once, and image spans are added as the
     * bitmaps arrive.
     */
    private void setMaterialData() {
        StringBuffer builder = new StringBuffer();
        int count = 0;
        if (!TextUtils.isEmpty(exampaper_material) || !TextUtils.isEmpty(exampaper_material_img)) {
            ArrayList<ArrayList<String>> arrayLists_material = new ArrayList<>();
            int i;
            for (i = 0; i < all_material_datas.size(); i++) {
                String material_str = all_material_datas.get(i);
                builder.append(material_str);
                // Here the whole piece must equal an image key; a piece with the markers but no
                // matching key stays as plain text.
                if (material_str.contains("<") && material_str.contains("-->")) {
                    ExampaperImgBean imageBean = getImageBean(material_str);
                    if (imageBean != null) {
                        String src = imageBean.getSrc();
                        ArrayList<String> span_image_materials = new ArrayList<>();
                        // The start, length and source are stored as strings. Pieces "abc" and a
                        // 9-character image key give start 3 and length 9 for the image.
                        span_image_materials.add(count + "");
                        span_image_materials.add(material_str.length() + "");
                        span_image_materials.add(src);
                        arrayLists_material.add(span_image_materials);
                    }
                }
                count += material_str.length();
            }
            // With no images the text goes through setMText at once; otherwise plain setText shows
            // the raw text, key text included, until the spannable is complete.
            if (arrayLists_material.size() == 0) {
                tvMaterial.setMText(builder.toString());
            } else {
                tvMaterial.setText(builder.toString());
            }
            if (arrayLists_material.size() > 0) {
                // Built from the full text so the recorded offsets line up; every target adds its
                // spans to this one object.
                materialSpannableStringBuilder = new SpannableStringBuilder(builder);
                for (i = 0; i < arrayLists_material.size(); i++) {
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

    /**
     * Bound to this fragment through Glide.with(this), unlike the title and option loads, which
     * use the application context.
     */
    private void loadMaterialImage(String src, SimpleTarget target) {
        Glide.with(this).load(src).asBitmap().into(target);
    }

    /**
     * Returns a target that sizes each bitmap and lays an image span and a click span over its
     * piece's range. The spannable is shown only when the loaded count reaches the number of image
     * pieces.
     */
    private SimpleTarget materialImageTarget(final int start_position, final int span_image_length, final String image_src, final ArrayList<ArrayList<String>> arrayLists_material) {
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                float scaleNum = 0;
                Drawable drawable = new BitmapDrawable(resource);
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                setDrawableBound(drawable, scaleNum, resourceWidth, resourceHeight, 3);
                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                // The image span covers the piece's whole range, so the image is drawn in place of
                // the key text.
                materialSpannableStringBuilder.setSpan(imagespan, start_position,
                        start_position + span_image_length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                materialSpannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // LinkMovementMethod is what lets taps reach the ClickSpan.
                tvMaterial.setMovementMethod(LinkMovementMethod.getInstance());
                material_image_count++;
                int size = arrayLists_material.size();
                // The count is a field and is reset in onDestroyView, so a rebuilt view counts
                // its images from zero.
                if (size == material_image_count) {
                    tvMaterial.setMText(materialSpannableStringBuilder);
                    tvMaterial.invalidate();
                }
            }
        };
        return target;
    }

    /**
     * Wires each content entry to the row with the same index, so views and textViews must already
     * hold one row per entry, in the same order, from lazyLoad.
     */
    private void setAnswerData() {
        for (int i = 0; i < exampaper_content.size(); i++) {
            ExampaperContentBean exampaperContentBean = exampaper_content.get(i);
            final String exampaper_selectname = exampaperContentBean.getExampaper_selectname();
            // The select name must parse as an integer. Option n is stored under key n-1, and
            // lazyLoad restores it to row n-1.
            final int integer_selectname = Integer.parseInt(exampaper_selectname);
            final View view = views.get(i);
            final TextView tv_choice = textViews.get(i);
            MTextView tv_answer_content = (MTextView) view.findViewById(R.id.tv_answer_content);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label's text color is the selection state. color_6 means unselected, so
                    // a tap selects the option; any other color means selected, so a tap clears
                    // it.
                    if (tv_choice.getCurrentTextColor() == getResources().getColor(R.color.color_6)) {
                        tv_choice.setTextColor(Color.WHITE);
                        tv_choice.setBackgroundResource(R.drawable.tihao_duoxuan);
                        hash_multi_select_answers.put(integer_selectname - 1, exampaper_selectname);
                    } else {
                        tv_choice.setTextColor(mActivity.getResources().getColor(R.color.color_6));
                        tv_choice.setBackgroundResource(R.drawable.tihao_duoxuan_weixuan);
                        hash_multi_select_answers.remove(integer_selectname - 1);
                    }
                    // Joins the values of every selected option with commas, so options 1 and 3
                    // give "1,3"; the order follows HashMap iteration.
                    StringBuilder stringBuilder = new StringBuilder();
                    Iterator<Map.Entry<Integer, String>> iterator = hash_multi_select_answers.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<Integer, String> next = iterator.next();
                        String value = next.getValue();
                        stringBuilder.append(value);
                        if (iterator.hasNext()) {
                            stringBuilder.append(",");
                        }
                    }
                    // Written on every tap, so clearing all options stores an empty string, which
                    // lazyLoad treats as no answer.
                    hash_select_answers.put(partId + "_" + model + "_" + questionid + "_" + currentnum, stringBuilder.toString());
                }
            });
            // Select names 1 to 6 map to letters A to F; any other name leaves the label as
            // inflated.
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
            }
            spanAnswerContent(exampaperContentBean, tv_answer_content);
        }
    }

    /**
     * Builds one option's text from its pieces and schedules its images, with a spannable and a
     * counter kept per select name in the two maps.
     */
    private void spanAnswerContent(ExampaperContentBean exampaperContentBean, MTextView tv_answer_content) {
        int count = 0;
        String exampaper_selecttitle = exampaperContentBean.getExampaper_selecttitle();
        // Only the option's text field gates this, so an option whose text field is empty gets no
        // content, even if its image field is filled.
        if (!TextUtils.isEmpty(exampaper_selecttitle)) {
            StringBuffer builder = new StringBuffer();
            final ArrayList<ArrayList> arrayLists_answer = new ArrayList<>();
            ArrayList<String> answerStrings = all_answer_datas.get(exampaperContentBean.getExampaper_selectname());
            for (int j = 0; j < answerStrings.size(); j++) {
                answerStr = answerStrings.get(j);
                builder.append(answerStr);
                if (answerStr.contains("<") && answerStr.contains("-->")) {
                    // Unlike the title and material, the key is cut out of the piece, from the
                    // first "<" through the first "-->"; the +3 covers those three characters.
                    // "ab<x-->cd" gives the key "<x-->".
                    int start = answerStr.indexOf("<");
                    int end = answerStr.indexOf("-->");
                    String image_substring = answerStr.substring(start, end + 3);
                    ExampaperImgBean imageBean = getImageBean(image_substring);
                    if (imageBean != null) {
                        String src = imageBean.getSrc();
                        ArrayList<String> span_image_answers = new ArrayList<>();
                        span_image_answers.add("" + count);
                        // The span still starts at the piece's start and covers its full length,
                        // so for "ab<x-->cd" the image covers all nine characters.
                        span_image_answers.add("" + answerStr.length());
                        span_image_answers.add(src);
                        arrayLists_answer.add(span_image_answers);
                    }
                }
                count += answerStr.length();
            }
            if (arrayLists_answer.size() == 0) {
                tv_answer_content.setMText(builder.toString());
            } else {
                tv_answer_content.setText(builder.toString());
            }
            if (arrayLists_answer.size() > 0) {
                final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(builder);
                final String exampaper_selectname = exampaperContentBean.getExampaper_selectname();
                // Stored by select name so the target, which runs later, finds this option's
                // spannable.
                maps_answer_span.put(exampaper_selectname, spannableStringBuilder);
                int answer_image_count = 0;
                // Resets this option's counter each time the option is set up.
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
     * Works like the material target but per option: it reads the spannable and the count from the
     * maps by select name and shows the text once that option's count equals its number of image
     * pieces.
     */
    private SimpleTarget answerImageTarget(final MTextView tv_answer_content, final int start_position, final int span_image_length, final String image_src, final ArrayList<ArrayList> arrayLists_answer, final String exampaper_selectname) {
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                float scaleNum = 0;
                Drawable drawable = new BitmapDrawable(resource);
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                setDrawableBound(drawable, scaleNum, resourceWidth, resourceHeight, 2);
                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                final SpannableStringBuilder spannableStringBuilder = maps_answer_span.get(exampaper_selectname);
                spannableStringBuilder.setSpan(imagespan, start_position,
                        start_position + span_image_length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                spannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_answer_content.setMovementMethod(LinkMovementMethod.getInstance());
                // The boxed count is read, incremented and put back so the next target for this
                // option sees the new value.
                Integer answer_image_count = maps_answer_image_count.get(exampaper_selectname);
                answer_image_count = answer_image_count + 1;
                maps_answer_image_count.put(exampaper_selectname, answer_image_count);
                int size = arrayLists_answer.size();
                if (size == answer_image_count) {
                    tv_answer_content.setMText(spannableStringBuilder);
                    // postInvalidate queues the redraw for the UI thread.
                    tv_answer_content.postInvalidate();
                }
            }
        };
        return target;
    }

    private void loadAnswerImage(String src, SimpleTarget target) {
        // The application context keeps this load from being tied to the fragment's lifecycle.
        Glide.with(mActivity.getApplicationContext())
                .load(src)
                .asBitmap()
                .into(target);
    }

    /**
     * Builds the title as "[type]  " followed by its pieces; it runs when either the title text or
     * the title image field is non-empty.
     */
    private void setTitleData() {
        if (!TextUtils.isEmpty(dataBean.getExampaper_title()) || !TextUtils.isEmpty(dataBean.getExampaper_titleimg())) {
            String exampaper_typename = dataBean.getExampaper_typename();
            final ArrayList<ArrayList<String>> arrayLists_title = new ArrayList<>();
            final StringBuffer builder = new StringBuffer();
            builder.append("[" + exampaper_typename + "]  ");
            // Piece offsets start after the prefix. A 3-character type name gives "[xyz]  ", which
            // is 7 characters, so the first piece starts at 7.
            int count = builder.length();
            int i;
            for (i = 0; i < all_title_datas.size(); i++) {
                title_str = all_title_datas.get(i);
                builder.append(title_str);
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
            // Colors from 0 to the type length + 2, which covers both brackets and the type name
            // (0 to 5 for "[xyz]"); the two spaces stay uncolored.
            titleSpannableStringBuilder.setSpan(new
                            ForegroundColorSpan(getResources().getColor(R.color.color_26bdf8)),
                    0, exampaper_typename.length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // Without images the colored title shows at once. With images, the uncolored plain
            // string shows until the colored spannable with images replaces it.
            if (arrayLists_title.size() == 0) {
                tvQuestionTitle.setMText(titleSpannableStringBuilder);
            } else {
                tvQuestionTitle.setText(builder.toString());
            }
            if (arrayLists_title.size() > 0) {
                for (i = 0; i < arrayLists_title.size(); i++) {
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

    /**
     * Adds spans to the shared titleSpannableStringBuilder, which already carries the type color,
     * so the final title keeps it.
     */
    private SimpleTarget titleImageTarget(final int start_position, final int span_image_length, final String image_src, final ArrayList<ArrayList<String>> arrayLists_title, final MTextView tvQuestionTitle) {
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                float scaleNum = 0;
                Drawable drawable = new BitmapDrawable(resource);
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                setDrawableBound(drawable, scaleNum, resourceWidth, resourceHeight, 1);
                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                titleSpannableStringBuilder.setSpan(imagespan, start_position,
                        start_position + span_image_length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                titleSpannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvQuestionTitle.setMovementMethod(LinkMovementMethod.getInstance());

                // This count works like the material count. It depends on onDestroyView resetting
                // it, and it only completes if every title image loads.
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

    private void loadTitleImage(String imgSrc, SimpleTarget target) {
        Glide.with(mActivity.getApplicationContext()) //配置上下文
                .load(imgSrc)      //设置图片路径
                .asBitmap()
                .placeholder(R.drawable.chenggong)
                .into(target);
    }

    /**
     * Linear scan for an image whose key equals the string exactly; it returns null when none
     * matches, and the piece then stays as text.
     */
    private ExampaperImgBean getImageBean(String image_substring) {
        for (ExampaperImgBean bean : exampaper_img) {
            if (bean.getImgkey().equals(image_substring)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Images narrower than 300 px are tripled, so 100x50 becomes 300x150. An image wider than
     * materialWidth is shrunk to it, keeping its aspect ratio. A narrower one is scaled by a
     * whole-number factor, because the int division happens before the result is stored in the
     * float.
     */
    private void setDrawableBound(Drawable drawable, float scaleNum, int resourceWidth, int resourceHeight, int type) {
        float scale;
        int divideWidth = 0;
        // The 300 px test comes first, so a 250 px image becomes 750 px wide even when
        // materialWidth is smaller, say 600.
        if (resourceWidth < 300) {
            drawable.setBounds(0, 0, resourceWidth * 3, resourceHeight * 3);
        } else {
            // With materialWidth 900 and a 1800 px image, scale = 0.5, so the image is shrunk to 900
            // and keeps its aspect ratio.
            if (resourceWidth > materialWidth) {
                scale = (float) materialWidth / resourceWidth;
            } else {
                // With materialWidth 900 and a 400 px image, scale = 2 and the remainder is 100. The
                // width becomes 400*2+100 = 900, filling the material width, and the height
                // follows that width, so the aspect ratio is kept.
                scale = materialWidth / resourceWidth;
                divideWidth = materialWidth % resourceWidth;
            }
            //高按最终的宽等比例算，补上余数的宽不会把图拉扁
            int width = (int) (resourceWidth * scale) + divideWidth;
            // The height uses truncating int arithmetic: an 1800x1200 image fitted to 900 gives
            // 1200*900/1800 = 600.
            drawable.setBounds(0, 0, width, resourceHeight * width / resourceWidth);
        }
    }

    /**
     * Splits the title, option and material fields into pieces. Each list is filled only while it
     * is empty, so a call on a rebuilt view neither duplicates pieces nor re-reads those fields;
     * the method then builds or reattaches the option rows.
     */
    private void filterData() {
        exampaper_img = data.getExampaper_img();
        if (all_title_datas.size() == 0) {
            String exampaper_title = dataBean.getExampaper_title();
            // Closing tags become opening tags so one split on "<p>" separates paragraphs.
            // "<p>a</p><p>b</p>" yields "", "a", "", "b", and dropping the empty parts leaves a
            // and b.
            String replace = TextUtils.isEmpty(exampaper_title) ? "" : exampaper_title.replace("</p>", "<p>");
            String[] title_datas = replace.split("<p>");
            for (int i = 0; i < title_datas.length; i++) {
                String title_data = title_datas[i];
                if (!TextUtils.isEmpty(title_data)) {
                    all_title_datas.add(title_data);
                }
            }
            String exampaper_titleimg = dataBean.getExampaper_titleimg();
            if (!TextUtils.isEmpty(exampaper_titleimg)) {
                // A wrapped image field contributes only the part after its first "<p>":
                // "<p>K</p>" splits into "" and "K", so K is added. An unwrapped field is added
                // whole.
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
            // exampaper_content is assigned only here, so later calls keep the first list.
            exampaper_content = dataBean.getExampaper_content();
            for (int i = 0; i < exampaper_content.size(); i++) {
                ExampaperContentBean exampaperContentBean = exampaper_content.get(i);
                String exampaper_selecttitle = exampaperContentBean.getExampaper_selecttitle();
                String replace = exampaper_selecttitle.replace("</p>", "<p>");
                final String[] answers = replace.split("<p>");
                item_choice_contents = new ArrayList<>();
                for (int j = 0; j < answers.length; j++) {
                    String answer = answers[j];
                    if (!TextUtils.isEmpty(answer)) {
                        item_choice_contents.add(answer);
                    }
                }
                String exampaper_selecttitleimg = exampaperContentBean.getExampaper_selecttitleimg();
                if (!TextUtils.isEmpty(exampaper_selecttitleimg)) {
                    if (exampaper_selecttitleimg.contains("</p>")) {
                        String replace_selecttitleimg = exampaper_selecttitleimg.replace("</p>", "<p>");
                        String[] split = replace_selecttitleimg.split("<p>");
                        item_choice_contents.add(split[1]);
                    } else {
                        item_choice_contents.add(exampaper_selecttitleimg);
                    }
                }
                // Each option gets a fresh list stored under its select name.
                all_answer_datas.put(exampaperContentBean.getExampaper_selectname(), item_choice_contents);
            }
        }
        if (all_material_datas.size() == 0) {
            // These fields, rather than the locals in loadData, are what setMaterialData reads.
            exampaper_material = dataBean.getExampaper_material();
            exampaper_material_img = dataBean.getExampaper_material_img();
            if (!TextUtils.isEmpty(exampaper_material)) {
                String replace = exampaper_material.replace("</p>", "<p>");
                String[] materials = replace.split("<p>");
                for (int i = 0; i < materials.length; i++) {
                    String material = materials[i];
                    if (!TextUtils.isEmpty(material)) {
                        all_material_datas.add(material);
                    }
                }
            }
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
        // lazyLoad runs before isprepare is set, so the first row build comes from here and not
        // from setUserVisibleHint.
        lazyLoad();
        isprepare = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the old option container; the row objects stay in views for lazyLoad to
        // reattach.
        llChoice.removeAllViewsInLayout();
        material_image_count = 0;
        title_image_count = 0;
    }

    /**
     * Refreshes the rows and the saved selection each time the page becomes visible, but only
     * after filterData has run once.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isprepare) {
            lazyLoad();
        }
    }

    /**
     * The first call inflates one row per content entry; later calls move the saved rows into the
     * current container. Both paths then apply the saved answer to the labels.
     */
    public void lazyLoad() {
        if (views.size() == 0 && textViews.size() == 0) {
            for (int i = 0; i < exampaper_content.size(); i++) {
                View view = View.inflate(mActivity, R.layout.item_multiple_answer, null);
                TextView tv_choice = (TextView) view.findViewById(R.id.tv_choice);
                views.add(view);
                textViews.add(tv_choice);
                llChoice.addView(view);
            }
        } else {
            llChoice.removeAllViewsInLayout();
            if (llChoice.getChildCount() == 0) {
                for (int i = 0; i < views.size(); i++) {
                    // A saved row may still belong to an earlier container, and Android throws
                    // when a view that has a parent is added, so the row is detached first.
                    LinearLayout parent = (LinearLayout) views.get(i).getParent();
                    if (parent != null) {
                        parent.removeView(views.get(i));
                    }
                    llChoice.addView(views.get(i));
                }
            }
        }
        // Uses the same key the click handler writes. A saved "1,3" selects rows 0 and 2 and puts
        // 0→"1" and 2→"3" into the selection map.
        String preAnswer = hash_select_answers.get(partId + "_" + model + "_" + questionid + "_" + currentnum);
        if (!TextUtils.isEmpty(preAnswer)) {
            String[] preAnswers = preAnswer.split(",");
            for (int i = 0; i < preAnswers.length; i++) {
                TextView tv_choice = textViews.get(Integer.parseInt(preAnswers[i]) - 1);
                hash_multi_select_answers.put(Integer.parseInt(preAnswers[i]) - 1, preAnswers[i]);
                tv_choice.setTextColor(Color.WHITE);
                tv_choice.setBackgroundResource(R.drawable.tihao_duoxuan);
            }
        } else {
            // With no saved answer, every label gets the unselected color and background, which
            // the click handler reads as unselected.
            for (int i = 0; i < textViews.size(); i++) {
                TextView tv_choice = textViews.get(i);
                tv_choice.setTextColor(mActivity.getResources().getColor(R.color.color_6));
                tv_choice.setBackgroundResource(R.drawable.tihao_duoxuan_weixuan);
            }
        }
    }

    /**
     * Each tap flips the material panel's label text, arrow icon and visibility, with
     * isOpenMaterial holding the current state.
     */
    @OnClick(R.id.tv_open_close_material)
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
