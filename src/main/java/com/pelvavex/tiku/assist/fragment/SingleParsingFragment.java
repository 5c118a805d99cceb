/*
 * Renders one wrongly answered question for review. It shows a coloured type prefix and the title,
 * lettered option rows with the correct choice and the user's choice marked, a collapsible
 * material block and an explanation, each built from markup strings split on paragraph tags.
 * loadData must call filterData first, because filterData fills the segment lists and inflates the
 * option rows that the four section builders then read. Each section joins its segments into one
 * string, records the offset, length and URL of each segment that matches an image key, shows the
 * plain text, and starts one Glide bitmap load per image. Each load's callback lays an ImageSpan
 * and a ClickSpan over that segment in the section's shared SpannableStringBuilder and bumps the
 * section's counter. When the counter reaches the section's image count, the builder goes to the
 * view through setMText.
 */
package com.pelvavex.tiku.assist.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
 * The only constructor takes the two beans as arguments, and this annotation silences the lint
 * check that flags fragments without a no-argument constructor.
 */
@SuppressLint("ValidFragment")
public class SingleParsingFragment extends BaseFragment {


    /**
     * Views bound by Butter Knife from fragment_single_parsing. The title, material and parsing
     * views are MTextView: they get setText for the interim plain text and setMText for the
     * finished content.
     */
    @BindView(R.id.tv_question_title)
    MTextView tvQuestionTitle;
    @BindView(R.id.tv_material)
    MTextView tvMaterial;
    @BindView(R.id.iv_material)
    ImageView ivMaterial;
    @BindView(R.id.rl_material)
    RelativeLayout rlMaterial;
    @BindView(R.id.tv_right_answer)
    TextView tvRightAnswer;
    @BindView(R.id.tv_current_answer)
    TextView tvCurrentAnswer;
    @BindView(R.id.ll_choice)
    LinearLayout llChoice;
    @BindView(R.id.tv_parsing)
    MTextView tvParsing;
    @BindView(R.id.view_material_line)
    View viewMaterialLine;
    @BindView(R.id.ll_material_content)
    LinearLayout llMaterialContent;
    @BindView(R.id.tv_open_close_material)
    TextView tvOpenCloseMaterial;
    /**
     * data supplies the image table through getExampaper_img. dataBean supplies every question
     * text, the correct and user answers, and the flag.
     */
    private DataBeanX data;
    private DataWrongBean dataBean;
    /**
     * Option beans taken from dataBean. filterData assigns this only while all_answer_datas is
     * empty, and setAnswerData indexes views and textViews by the same positions, so the three
     * lists must stay in step.
     */
    private List<WrongtopicContentBean> exampaper_content;
    private String title_str;
    /**
     * Each list holds the non-empty pieces between paragraph tags, then the section's image markup
     * last. filterData fills a list only while it is empty, so a later loadData on the same
     * instance reuses it. all_answer_datas keys each option's list by its select name.
     */
    private ArrayList<String> all_title_datas = new ArrayList<>();
    private HashMap<String, ArrayList<String>> all_answer_datas = new HashMap<>();
    private String answerStr;
    private String exampaper_material;
    private ArrayList<String> all_material_datas = new ArrayList<>();
    private ArrayList<String> all_parsing_datas = new ArrayList<>();
    private String exampaper_material_img;
    /**
     * Target pixel width for large images: screen width minus 48dp. loadData sets it before any
     * image callback can run. For example, a 1080px screen at density 3 gives 1080 − 144 = 936.
     */
    private int materialWidth;
    /**
     * Lookup table for getImageBean. A segment becomes an image span only when its text equals
     * some entry's imgkey.
     */
    private List<ExampaperImgBean> exampaper_img;
    private int dataSize;
    private String wrongtopic_parsing;
    private String wrongtopic_parsing_img;

    /**
     * Shared builders that the image callbacks mutate. Each is created before its section's loads
     * start and reaches the view only after all of that section's images have arrived.
     */
    private SpannableStringBuilder titleSpannableStringBuilder;
    private ArrayList<String> item_choice_contents;

    /**
     * Per-section counts of finished image loads, compared against the number of image entries;
     * title_image_count starts at the int default of 0. Answer counts live in
     * maps_answer_image_count under the same select-name keys as maps_answer_span, and
     * spanAnswerContent resets an option's count to 0 each time it registers a builder.
     */
    private int material_image_count = 0;
    private int title_image_count;
    private int parsing_image_count = 0;
    private SpannableStringBuilder materialSpannableStringBuilder;
    private SpannableStringBuilder parsingSpannableStringBuilder;
    private HashMap<String, SpannableStringBuilder> maps_answer_span = new HashMap<>();
    private HashMap<String, Integer> maps_answer_image_count = new HashMap<>();

    /**
     * Option rows and their letter views. filterData inflates them once and re-adds them to
     * llChoice on later loads; views.get(i) and textViews.get(i) belong to
     * exampaper_content.get(i).
     */
    private ArrayList<View> views = new ArrayList<>();
    private ArrayList<TextView> textViews = new ArrayList<>();
    /**
     * Starts false, matching loadData hiding llMaterialContent; onClick flips it.
     */
    private boolean isOpenMaterial;

    public SingleParsingFragment(DataWrongBean dataWrongBean, DataBeanX data) {
        this.dataBean = dataWrongBean;
        this.data = data;
    }

    @Override
    protected View initView() {
        View view = View.inflate(mActivity, R.layout.fragment_single_parsing, null);
        return view;
    }

    @Override
    public void loadData() {
        super.loadData();
        DisplayMetrics metric = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int metricWidth = metric.widthPixels;
        // applyDimension converts 48dp to pixels at the current density, so the side margin scales
        // with the device.
        materialWidth = (int) (metricWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));

        // The material content always starts collapsed on each load; only onClick shows it.
        llMaterialContent.setVisibility(View.GONE);
        dataSize = data.getData().size();
        // The material header and divider show when either the material text or its image markup
        // is non-empty. Both values are read straight from the bean, not from the fields that
        // filterData sets.
        String exampaper_material = dataBean.getWrongtopic_material();
        String exampaper_material_img = dataBean.getWrongtopic_material_img();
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
        setParsingData();
    }

    /**
     * Builds the explanation. Nothing happens when both the parsing text and its image markup are
     * empty. Offsets in count are character positions in the joined text.
     */
    private void setParsingData() {
        StringBuffer builder = new StringBuffer();
        int count = 0;
        if (!TextUtils.isEmpty(wrongtopic_parsing) || !TextUtils.isEmpty(wrongtopic_parsing_img)) {
            ArrayList<ArrayList<String>> arrayLists_parsing = new ArrayList<>();

            for (int i = 0; i < all_parsing_datas.size(); i++) {
                String parsing_str = all_parsing_datas.get(i);
                builder.append(parsing_str);
                // Only segments containing both "<" and "-->" are looked up. The whole segment
                // must equal an imgkey, and a miss leaves the segment as literal text.
                if (parsing_str.contains("<") && parsing_str.contains("-->")) {
                    ExampaperImgBean imageBean = getImageBean(parsing_str);
                    if (imageBean != null) {
                        String src = imageBean.getSrc();

                        ArrayList<String> span_image_parsings = new ArrayList<>();
                        // Start, length and URL are stored as strings in a three-element list and
                        // parsed back below. For example, segments of length 10 and 12, where the
                        // second matches a key, give the entry ["10", "12", src].
                        span_image_parsings.add(count + "");
                        span_image_parsings.add(parsing_str.length() + "");
                        span_image_parsings.add(src);
                        arrayLists_parsing.add(span_image_parsings);
                    }
                }

                // count advances past every segment, matched or not, so it always equals the next
                // segment's start offset in builder.
                count += parsing_str.length();
            }

            // With no images, the final text is set at once through setMText. Otherwise setText
            // shows the plain joined text, with the key text visible, until the image callbacks
            // finish.
            if (arrayLists_parsing.size() == 0) {
                tvParsing.setMText(builder.toString());
            } else {
                tvParsing.setText(builder.toString());
            }


            if (arrayLists_parsing.size() > 0) {
                // The builder must exist before any load starts, because each callback writes into
                // it.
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

    /**
     * Glide.with(this) ties the request to this fragment's lifecycle. asBitmap makes the target
     * receive a Bitmap.
     */
    private void loadParsingImage(String src, SimpleTarget target) {
        Glide.with(this)
                .load(src)
                .asBitmap()
                .into(target);
    }

    /**
     * Each target captures its segment's range, its URL and the shared entry list. Glide calls
     * onResourceReady on the main thread, so the views and the counter field are touched from one
     * thread.
     */
    private SimpleTarget parsingImageTarget(int start_position, int span_image_length, String image_src, ArrayList<ArrayList<String>> arrayLists_parsing) {
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                float scaleNum = 0;

                // ImageSpan sizes and draws the image from the drawable's bounds, so
                // setDrawableBound decides the on-screen size.
                Drawable drawable = new BitmapDrawable(resource);
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();

                setDrawableBound(drawable, scaleNum, resourceWidth, resourceHeight, 3);

                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                // Both spans cover the segment's range [start, start + length), so the image
                // replaces the key text on screen and tapping it reaches ClickSpan with the URL.
                parsingSpannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                parsingSpannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                // LinkMovementMethod is what lets a TextView deliver taps to clickable spans.
                tvParsing.setMovementMethod(LinkMovementMethod.getInstance());
                parsing_image_count++;
                int size = arrayLists_parsing.size();
                // Images load in any order. The finished builder goes back to the view only once
                // the number of loaded images equals the number of image segments, so one image
                // that never loads leaves the plain text on screen. The counter is a field and is
                // reset in onDestroyView.
                if (size == parsing_image_count) {
                    tvParsing.setMText(parsingSpannableStringBuilder);

                    tvParsing.postInvalidate();
                }
            }
        };
        return target;
    }


    /**
     * Same steps as setParsingData, applied to the material block. It reads the fields filterData
     * set, and count starts at 0 because there is no prefix.
     */
    private void setMaterialData() {
        StringBuffer builder = new StringBuffer();
        int count = 0;

        if (!TextUtils.isEmpty(exampaper_material) || !TextUtils.isEmpty(exampaper_material_img)) {
            ArrayList<ArrayList<String>> arrayLists_material = new ArrayList<>();
            for (int i = 0; i < all_material_datas.size(); i++) {
                String material_str = all_material_datas.get(i);
                builder.append(material_str);
                if (material_str.contains("<") && material_str.contains("-->")) {
                    ExampaperImgBean imageBean = getImageBean(material_str);
                    if (imageBean != null) {
                        String src = imageBean.getSrc();

                        ArrayList<String> span_image_materials = new ArrayList<>();
                        span_image_materials.add(count + "");
                        LogUtil.e("span_image_start_position", count + "???");

                        span_image_materials.add(material_str.length() + "");
                        span_image_materials.add(src);
                        arrayLists_material.add(span_image_materials);
                    }
                }

                count += material_str.length();
            }

            if (arrayLists_material.size() == 0) {
                tvMaterial.setMText(builder.toString());
            } else {
                tvMaterial.setText(builder.toString());
            }

            LogUtil.e("builder", builder.toString() + "???" + builder.length());

            if (arrayLists_material.size() > 0) {
                // Created before the loads start, since each materialImageTarget callback writes
                // into it.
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

    /**
     * Fragment-bound Glide request, the same as loadParsingImage.
     */
    private void loadMaterialImage(String src, SimpleTarget target) {
        Glide.with(this)
                .load(src)
                .asBitmap()
                .into(target);
    }

    private SimpleTarget materialImageTarget(int start_position, int span_image_length, String image_src, ArrayList<ArrayList<String>> arrayLists_material) {
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {

                LogUtil.e("spannableStringBuilder11111", materialSpannableStringBuilder.toString() + "???"+ materialSpannableStringBuilder.length());

                LogUtil.e("all_material_datas", all_material_datas.toString() + "???"+ all_material_datas.size());

                float scaleNum = 0;


                Drawable drawable = new BitmapDrawable(resource);
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();

                // Sizing as in the other sections; see setDrawableBound for the three width cases.
                setDrawableBound(drawable, scaleNum, resourceWidth, resourceHeight, 3);

                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                materialSpannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                materialSpannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                tvMaterial.setMovementMethod(LinkMovementMethod.getInstance());
                material_image_count++;
                int size = arrayLists_material.size();
                // Completion works as in the parsing section. invalidate is enough here because
                // the callback runs on the main thread.
                if (size == material_image_count) {
                    tvMaterial.setMText(materialSpannableStringBuilder);

                    tvMaterial.invalidate();
                }
            }
        };
        return target;
    }


    /**
     * Walks the options in order. It labels each row, marks the correct choice and the user's
     * choice, then builds the row's content through spanAnswerContent.
     */
    private void setAnswerData() {
        String wrongtopic_correctanswer = dataBean.getWrongtopic_correctanswer();
        String user_correctanswer = dataBean.getUser_correctanswer();
        String flag = dataBean.getFlag();

        for (int i = 0; i < exampaper_content.size(); i++) {
            WrongtopicContentBean exampaperContentBean = exampaper_content.get(i);
            String exampaper_selectname = exampaperContentBean.getWrongtopic_selectname();
            // A non-numeric select name throws NumberFormatException here, before the row for that
            // option is touched.
            Integer.parseInt(exampaper_selectname);


            View view = views.get(i);
            MTextView tv_answer_content = (MTextView) view.findViewById(R.id.tv_answer_content);


            TextView tv_choice = textViews.get(i);
            String wrongtopic_selectname = exampaperContentBean.getWrongtopic_selectname();
            // Select names "1" to "6" map to letters A to F. Any other value leaves the letter
            // view with its layout text, and that text is what later gets copied to tvRightAnswer
            // or tvCurrentAnswer.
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

            // Matching compares strings, so a correct answer of "3" marks the option named "3".
            // That row gets the xuanxiangzhengque background and white text, and its letter C goes
            // to tvRightAnswer.
            if (wrongtopic_selectname.equals(wrongtopic_correctanswer)) {
                tv_choice.setBackgroundResource(R.drawable.xuanxiangzhengque);

                tvRightAnswer.setText(tv_choice.getText());
                tv_choice.setTextColor(Color.WHITE);
            }

            // With flag "0", only tvCurrentAnswer changes: it gets the letter in color_26c600.
            // With flag "1", the option row also gets the xuanxiangcuowu background and white
            // text. Any other flag leaves the user's row and tvCurrentAnswer untouched.
            if (wrongtopic_selectname.equals(user_correctanswer)) {
                if (flag.equals("0")) {
                    tvCurrentAnswer.setTextColor(getResources().getColor(R.color.color_26c600));
                    tvCurrentAnswer.setText(tv_choice.getText());

                } else if (flag.equals("1")) {
                    tv_choice.setBackgroundResource(R.drawable.xuanxiangcuowu);
                    tv_choice.setTextColor(Color.WHITE);
                    tvCurrentAnswer.setText(tv_choice.getText());
                }
            }

            spanAnswerContent(exampaperContentBean, tv_answer_content);
        }

        // Runs after the loop, so flag "2" replaces whatever the loop wrote into tvCurrentAnswer
        // with a fixed label.
        if (flag.equals("2")) {
            tvCurrentAnswer.setText("未作答");
        }

    }

    /**
     * Builds one option's content. Unlike the other sections, the image key is the substring from
     * the first "<" through the first "-->" (end + 3 keeps the three-character marker), but the
     * span still covers the whole segment. For example, a 20-character segment with "<" at 5 and
     * "-->" at 17 looks up substring(5, 20) and spans all 20 characters.
     */
    private void spanAnswerContent(WrongtopicContentBean exampaperContentBean, MTextView tv_answer_content) {

        int count = 0;
        String exampaper_selecttitle = exampaperContentBean.getWrongtopic_selecttitle();
        String exampaper_selecttitleimg = exampaperContentBean.getWrongtopic_selecttitleimg();
        if (!TextUtils.isEmpty(exampaper_selecttitle) || !TextUtils.isEmpty(exampaper_selecttitleimg)) {

            StringBuffer builder = new StringBuffer();
            ArrayList<ArrayList> arrayLists_answer = new ArrayList<>();
            ArrayList<String> answerStrings = all_answer_datas.get(exampaperContentBean.getWrongtopic_selectname());
            for (int j = 0; j < answerStrings.size(); j++) {

                answerStr = answerStrings.get(j);
                builder.append(answerStr);
                if (answerStr.contains("<") && answerStr.contains("-->")) {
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

                count += answerStr.length();
            }


            if (arrayLists_answer.size() == 0) {
                tv_answer_content.setMText(builder.toString());
            } else {
                tv_answer_content.setText(builder.toString());
            }


            if (arrayLists_answer.size() > 0) {

                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(builder);
                String exampaper_selectname = exampaperContentBean.getWrongtopic_selectname();
                // Each option gets its own builder and counter, keyed by select name, because
                // several options can be loading images at the same time.
                maps_answer_span.put(exampaper_selectname, spannableStringBuilder);
                int answer_image_count = 0;
                maps_answer_image_count.put(exampaper_selectname, answer_image_count);

                for (int i = 0; i < arrayLists_answer.size(); i++) {

                    ArrayList<String> answers = arrayLists_answer.get(i);

                    int start_position = Integer.parseInt(answers.get(0));
                    int span_image_length = Integer.parseInt(answers.get(1));
                    String image_src = answers.get(2);

                    // The target receives this option's view and key, so its callback updates only
                    // this option's builder and count.
                    SimpleTarget answerTarget = answerImageTarget(tv_answer_content, start_position, span_image_length, image_src, arrayLists_answer, exampaper_selectname);
                    loadAnswerImage(image_src, answerTarget);
                }
            }
        }
    }

    private SimpleTarget answerImageTarget(MTextView tv_answer_content, int start_position, int span_image_length, String image_src, ArrayList<ArrayList> arrayLists_answer, String exampaper_selectname) {
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                float scaleNum = 0;

                Drawable drawable = new BitmapDrawable(resource);
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();

                setDrawableBound(drawable, scaleNum, resourceWidth, resourceHeight, 2);

                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                SpannableStringBuilder spannableStringBuilder = maps_answer_span.get(exampaper_selectname);
                spannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                spannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                tv_answer_content.setMovementMethod(LinkMovementMethod.getInstance());
                // The boxed Integer is read, incremented and put back into the map. Completion
                // compares it with this option's entry count, not with a total across options.
                Integer answer_image_count = maps_answer_image_count.get(exampaper_selectname);
                answer_image_count += 1;
                maps_answer_image_count.put(exampaper_selectname, answer_image_count);

                int size = arrayLists_answer.size();
                LogUtil.e("answer_image_count", size + "???" + answer_image_count);
                if (size == answer_image_count) {
                    tv_answer_content.setMText(spannableStringBuilder);

                    tv_answer_content.postInvalidate();
                }
            }
        };
        return target;
    }

    /**
     * Uses the application context, so unlike loadParsingImage and loadMaterialImage the request
     * is not bound to this fragment's lifecycle.
     */
    private void loadAnswerImage(String src, SimpleTarget target) {
        Glide.with(mActivity.getApplicationContext())
                .load(src)
                .asBitmap()
                .into(target);
    }

    /**
     * The title is prefixed with the type name in brackets followed by two spaces. count starts
     * after that prefix, so image offsets land on the title segments.
     */
    private void setTitleData() {


        if (!TextUtils.isEmpty(dataBean.getWrongtopic_title()) || !TextUtils.isEmpty(dataBean.getWrongtopic_titleimg())) {
            String exampaper_typename = dataBean.getWrongtopic_typename();

            ArrayList<ArrayList<String>> arrayLists_title = new ArrayList<>();
            StringBuffer builder = new StringBuffer();
            builder.append("[" + exampaper_typename + "]  ");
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

                count += title_str.length();
            }

            titleSpannableStringBuilder = new SpannableStringBuilder(builder);
            // The colour covers the brackets and the name but not the two spaces. For a
            // 4-character type name, the prefix is 8 characters long, image offsets start at 8,
            // and the colour span covers 0 to 6.
            titleSpannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_26bdf8)), 0, exampaper_typename.length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);


            // The same builder object is passed to setText and later receives the image spans.
            // setMText is called on it only at completion.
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

                setDrawableBound(drawable, scaleNum, resourceWidth, resourceHeight, 1);


                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);


                titleSpannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                titleSpannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvQuestionTitle.setMovementMethod(LinkMovementMethod.getInstance());
                // The field counter is shared by every title image and cleared in onDestroyView.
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

    /**
     * Application-context request with R.drawable.chenggong set as the request's placeholder.
     */
    private void loadTitleImage(String imgSrc, SimpleTarget target) {
        Glide.with(mActivity.getApplicationContext())
                .load(imgSrc)
                .asBitmap()
                .placeholder(R.drawable.chenggong)
                .into(target);
    }

    /**
     * Linear scan that returns the first bean whose imgkey equals the text exactly. It returns
     * null on no match or an empty table, and callers then leave the segment as text.
     */
    private ExampaperImgBean getImageBean(String image_substring) {
        for (ExampaperImgBean bean : exampaper_img) {
            if (bean.getImgkey().equals(image_substring)) {
                return bean;
            }
        }
        return null;
    }

    //对Drawable边界重新设置
    private void setDrawableBound(Drawable drawable, float scaleNum, int resourceWidth, int resourceHeight, int type) {
        //图片较小时放大三倍
        int divideWidth = 0;
        // Small images are scaled by a fixed factor, regardless of materialWidth. For example,
        // 200×100 is drawn at 600×300.
        if (resourceWidth < 300) {
            drawable.setBounds(0, 0, resourceWidth * 3, resourceHeight * 3);
        } else {
            float scale;
            // Wider images shrink to materialWidth. With materialWidth 1000, a 2000×800 image gets
            // scale 0.5, which gives 1000×400.
            if (resourceWidth > materialWidth) {
                scale = (float) materialWidth / resourceWidth;
            } else {
                // This branch uses integer division plus the remainder, so width lands exactly on
                // materialWidth. With materialWidth 1000, a 400×200 image gives 2×400 + 200 = 1000
                // wide and 200×1000/400 = 500 high.
                scale = (materialWidth / resourceWidth);
                divideWidth = materialWidth % resourceWidth;
            }
            //高按最终的宽等比例算，补上余数的宽不会把图拉扁
            int width = (int) (resourceWidth * scale) + divideWidth;
            // The multiplication happens before the division in int arithmetic, so the height
            // truncates only once.
            drawable.setBounds(0, 0, width, resourceHeight * width / resourceWidth);
        }
    }

    /**
     * Each block runs only while its target list is empty, so repeated loadData calls do not
     * duplicate segments. Closing tags become opening tags, then the text is split and empty
     * pieces are dropped. For example, "<p>A</p><p>B</p>" becomes ["", "A", "", "B"], which keeps
     * A and B.
     */
    private void filterData() {
        exampaper_img = data.getExampaper_img();

        if (all_title_datas.size() == 0) {

            String exampaper_title = dataBean.getWrongtopic_title();
            // A null or empty title becomes "", which splits into [""], and that piece is dropped.
            exampaper_title = TextUtils.isEmpty(exampaper_title) ? "" : exampaper_title.replace("</p>", "<p>");

            String[] title_datas = exampaper_title.split("<p>");

            for (int i = 0; i < title_datas.length; i++) {
                String title_data = title_datas[i];

                if (!TextUtils.isEmpty(title_data)) {
                    all_title_datas.add(title_data);
                }
            }


            String exampaper_titleimg = dataBean.getWrongtopic_titleimg();
            if (!TextUtils.isEmpty(exampaper_titleimg)) {
                // For image markup that has a closing tag, only the piece after the first tag is
                // kept. For example, "<p>X</p>" splits into ["", "X"], and split[1] is X. Markup
                // without a closing tag is kept whole.
                if (exampaper_titleimg.contains("</p>")) {
                    exampaper_titleimg = exampaper_titleimg.replace("</p>", "<p>");
                    String[] split = exampaper_titleimg.split("<p>");
                    all_title_datas.add(split[1]);
                } else {
                    all_title_datas.add(exampaper_titleimg);
                }
            }


        }


        if (all_answer_datas.size() == 0) {

            // exampaper_content is assigned only inside this guard; later loads reuse the list
            // from the first pass.
            exampaper_content = dataBean.getWrongtopic_content();

            for (int i = 0; i < exampaper_content.size(); i++) {
                WrongtopicContentBean exampaperContentBean = exampaper_content.get(i);
                String exampaper_selecttitle = exampaperContentBean.getWrongtopic_selecttitle();

                exampaper_selecttitle = exampaper_selecttitle.replace("</p>", "<p>");
                String[] answers = exampaper_selecttitle.split("<p>");
                item_choice_contents = new ArrayList<>();
                for (int j = 0; j < answers.length; j++) {
                    String answer = answers[j];
                    if (!TextUtils.isEmpty(answer)) {
                        item_choice_contents.add(answer);
                    }

                }


                String exampaper_selecttitleimg = exampaperContentBean.getWrongtopic_selecttitleimg();
                if (!TextUtils.isEmpty(exampaper_selecttitleimg)) {
                    LogUtil.e("getWrongtopic_selecttitleimg", exampaper_selecttitleimg);
                    if (exampaper_selecttitleimg.contains("</p>")) {
                        exampaper_selecttitleimg = exampaper_selecttitleimg.replace("</p>", "<p>");
                        String[] split = exampaper_selecttitleimg.split("<p>");
                        item_choice_contents.add(split[1]);
                    } else {
                        item_choice_contents.add(exampaper_selecttitleimg);
                    }
                }

                // Keyed by select name, so two options with the same name leave only the later
                // list in the map.
                all_answer_datas.put(exampaperContentBean.getWrongtopic_selectname(), item_choice_contents);

            }

        }


        if (all_material_datas.size() == 0) {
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
            // Set inside the guard, so on later loads these fields keep the first load's values.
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

            // As with the material fields, this value is assigned only on the first pass and
            // setParsingData reads it from then on.
            wrongtopic_parsing_img = dataBean.getWrongtopic_parsing_img();

            if (!TextUtils.isEmpty(wrongtopic_parsing_img)) {
                if (wrongtopic_parsing_img.contains("</p>")) {
                    String replace_parsing_img = wrongtopic_parsing_img.replace("</p>", "<p>");
                    String[] split = replace_parsing_img.split("<p>");
                    all_parsing_datas.add(split[1]);
                } else {
                    all_parsing_datas.add(wrongtopic_parsing_img);
                }
            }
        }

        // The first load inflates one item_answer row per option. Later loads re-add the kept
        // rows, which onDestroyView detached from the old llChoice.
        if (views.size() == 0 && textViews.size() == 0) {
            for (int i = 0; i < exampaper_content.size(); i++) {
                View view = View.inflate(mActivity, R.layout.item_answer, null);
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


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the rows lets the same View objects join the new llChoice on the next load.
        // The three counters are cleared so the rebuilt sections count their images from zero.
        llChoice.removeAllViewsInLayout();
        material_image_count = 0;
        title_image_count = 0;
        parsing_image_count = 0;


    }

    /**
     * Toggles the material block: it flips isOpenMaterial, swaps the label and the icon, and shows
     * or hides llMaterialContent.
     */
    @OnClick(R.id.tv_open_close_material)
    public void onClick() {
        if (isOpenMaterial) {
            isOpenMaterial = false;
            tvOpenCloseMaterial.setText("打开材料");
            ivMaterial.setImageResource(R.drawable.dakaicailiao);
            llMaterialContent.setVisibility(View.GONE);

        } else {
            isOpenMaterial = true;
            tvOpenCloseMaterial.setText("收起材料");
            ivMaterial.setImageResource(R.drawable.shouqicailiao);
            llMaterialContent.setVisibility(View.VISIBLE);
        }
    }
}
