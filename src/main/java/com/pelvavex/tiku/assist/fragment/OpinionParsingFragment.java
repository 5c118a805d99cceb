/*
 * Shows the answer review for one true-or-false question: its title, a collapsible material block,
 * the explanation, and the correct answer beside the user's answer. loadData measures the usable
 * line width, then filterData splits the title, material and explanation HTML into paragraph
 * segments, and the set*Data methods join each block back into one string. A segment that exactly
 * matches an image key in the paper's image list is loaded as a bitmap through Glide. Each
 * callback covers that segment with an image span and a click span, and the block's finished text
 * is set once all of its images have arrived. The spannable builders and per-block image counters
 * are fields shared by each set*Data method and its callbacks.
 */
package com.pelvavex.tiku.assist.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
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
import com.pelvavex.tiku.assist.utils.LogUtil;
import com.pelvavex.tiku.assist.view.ClickSpan;
import com.pelvavex.tiku.assist.view.MTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("ValidFragment")
public class OpinionParsingFragment extends BaseFragment {
    @BindView(R.id.tv_right_answer)
    TextView tvRightAnswer;
    @BindView(R.id.tv_user_answer)
    TextView tvUserAnswer;
    @BindView(R.id.tv_parsing)
    MTextView tvParsing;
    /**
     * Title segments: the pieces between paragraph tags, with the title image segment appended
     * last. It is filled only while empty, so running loadData again on a recreated view does not
     * duplicate segments.
     */
    private ArrayList<String> all_title_datas = new ArrayList<>();
    private int dataSize;
    private DataWrongBean dataBean;
    private ArrayList<String> all_material_datas = new ArrayList<>();
    private String exampaper_material;
    private String exampaper_material_img;
    private DataBeanX data;
    @BindView(R.id.tv_material)
    MTextView tvMaterial;
    private ViewPager viewpager;
    @BindView(R.id.tv_question_title)
    MTextView tvQuestionTitle;
    private int materialWidth;
    private HashMap<String, String> hash_select_answers;
    private List<ExampaperImgBean> exampaper_img;
    /**
     * Counts material images whose bitmaps have arrived; the full material text is set when this
     * reaches the number of material image segments.
     */
    private int material_image_count = 0;
    /**
     * Built from the joined material text; every material image callback adds its spans to this
     * one builder, so it must exist before any load is started.
     */
    private SpannableStringBuilder materialSpannableStringBuilder;
    @BindView(R.id.iv_material)
    ImageView ivMaterial;
    @BindView(R.id.rl_material)
    RelativeLayout rlMaterial;
    @BindView(R.id.tv_open_close_material)
    TextView tvOpenCloseMaterial;
    /**
     * Whether the material block is expanded; it starts false, matching the GONE set in loadData.
     */
    private boolean isOpenMaterial;
    @BindView(R.id.view_material_line)
    View viewMaterialLine;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.ll_material_content)
    LinearLayout llMaterialContent;
    /**
     * Raw explanation HTML and image HTML, stored by filterData and tested by setParsingData to
     * decide whether there is anything to show.
     */
    private String wrongtopic_parsing;
    private String wrongtopic_parsing_img;
    private ArrayList<String> all_parsing_datas = new ArrayList<>();
    /**
     * Title text with the type prefix, shared by all title image callbacks in the same way as the
     * material builder.
     */
    private SpannableStringBuilder titleSpannableStringBuilder;
    private String title_str;
    private int title_image_count;
    private SpannableStringBuilder parsingSpannableStringBuilder;
    private int parsing_image_count;
    @BindView(R.id.ll_choice_right)
    LinearLayout llChoiceRight;
    @BindView(R.id.ll_choice_error)
    LinearLayout llChoiceError;

    /**
     * dataBean is the single question shown here; data supplies the image table used to resolve
     * image segments.
     */
    public OpinionParsingFragment(DataWrongBean dataWrongBean, DataBeanX data, ViewPager viewpager) {
        this.dataBean = dataWrongBean;
        this.data = data;
        this.viewpager = viewpager;
    }

    @Override
    protected View initView() {
        View view = View.inflate(mActivity,R.layout.fragment_opinion_parsing,null);
        return view;
    }

    /**
     * Order matters: filterData must fill the segment lists and exampaper_img before the set*Data
     * methods read them.
     */
    @Override
    public void loadData() {
        super.loadData();
        DisplayMetrics metric = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int metricWidth = metric.widthPixels;
        // Width an image may take on a line, which is the screen width minus 48dp. On a 1080 px
        // screen at density 3, 48dp is 144 px, so materialWidth is 936.
        materialWidth= (int) (metricWidth-(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics())));
        // Material content starts collapsed; onClick toggles it.
        llMaterialContent.setVisibility(View.GONE);
        dataSize = data.getData().size();
        String exampaper_material = dataBean.getWrongtopic_material();
        String exampaper_material_img = dataBean.getWrongtopic_material_img();
        // The material header and its divider are hidden only when both the material text and the
        // material image are empty.
        if (TextUtils.isEmpty(exampaper_material)&&TextUtils.isEmpty(exampaper_material_img)){
            rlMaterial.setVisibility(View.GONE);
            viewMaterialLine.setVisibility(View.GONE);
        }else {
            rlMaterial.setVisibility(View.VISIBLE);
            viewMaterialLine.setVisibility(View.VISIBLE);
        }
        filterData();
        setTitleData();
        setMaterialData();
        setParsingData();
        setAnswerData();
    }

    /**
     * flag says how the user did: "2" not answered, "0" right, "1" wrong. A correct answer of "1"
     * means true, and anything else means false. When the user was wrong, the user's answer is
     * taken as the opposite of the correct one. Any other flag value leaves the views as the
     * layout set them.
     */
    private void setAnswerData() {
        String user_correctanswer = dataBean.getUser_correctanswer();
        String wrongtopic_correctanswer = dataBean.getWrongtopic_correctanswer();
        String flag = dataBean.getFlag();
        LogUtil.e("flag",flag);
        if (flag.equals("2")){//未作答
            if (wrongtopic_correctanswer.equals("1")){
                tvRightAnswer.setText("正确");
                ivRight.setImageResource(R.drawable.xuanxiangzhengque_dui);
            }else {
                ivError.setImageResource(R.drawable.xuanxiangzhengque_cuo);
                tvRightAnswer.setText("错误");
            }
            tvUserAnswer.setText("未作答");
        }else if (flag.equals("0")){//答对
            if (wrongtopic_correctanswer.equals("1")){
                ivRight.setImageResource(R.drawable.xuanxiangzhengque_dui);
                tvRightAnswer.setText("正确");
                tvUserAnswer.setText("正确");
            }else {
                ivError.setImageResource(R.drawable.xuanxiangzhengque_cuo);
                tvRightAnswer.setText("错误");
                tvUserAnswer.setText("错误");
                // Only the case of a correct answer that is false gets a colour set on the user's
                // answer here.
                tvUserAnswer.setTextColor(mActivity.getResources().getColor(R.color.color_26c600));
            }
        }else if (flag.equals("1")){//答错
            if (wrongtopic_correctanswer.equals("1")){
                ivRight.setImageResource(R.drawable.xuanxiangzhengque_dui);
                ivError.setImageResource(R.drawable.xuanxiangcuowu_cuo);
                tvRightAnswer.setText("正确");
                tvUserAnswer.setText("错误");
            }else {
                // For a false correct answer, the true icon (ivRight) shows the wrong mark and the
                // false icon shows the tick.
                ivRight.setImageResource(R.drawable.xuanxiangcuowu_cuo);
                ivError.setImageResource(R.drawable.xuanxiangzhengque_dui);
                tvRightAnswer.setText("错误");
                tvUserAnswer.setText("正确");
            }
        }
    }

    /**
     * Joins the explanation segments and records an image entry for each segment that resolves to
     * an image. Each entry holds the segment's start offset in the joined text, its length and the
     * image source, stored as strings.
     */
    private void setParsingData() {
        StringBuffer builder = new StringBuffer();
        int count = 0;
        if (!TextUtils.isEmpty(wrongtopic_parsing)||!TextUtils.isEmpty(wrongtopic_parsing_img)){
            ArrayList<ArrayList<String>> arrayLists_parsing = new ArrayList<>();
            //将带图片的所有数据添加进来
            for (int i = 0; i < all_parsing_datas.size(); i++) {
                String parsing_str = all_parsing_datas.get(i);
                builder.append(parsing_str);
                // Only segments with both "<" and "-->" are looked up, and a lookup with no exact
                // key match leaves the segment as plain text.
                if (parsing_str.contains("<")&&parsing_str.contains("-->")){
                    ExampaperImgBean imageBean = getImageBean(parsing_str);
                    if (imageBean!=null){
                        String src = imageBean.getSrc();
                        ArrayList<String> span_image_parsings = new ArrayList<>();
                        // count is the sum of the lengths of all earlier segments, so it is this
                        // segment's start offset. With segments of length 10 and 25, the third
                        // segment starts at 35.
                        span_image_parsings.add(""+count);//起始位置
                        span_image_parsings.add(""+parsing_str.length());//总长度
                        span_image_parsings.add(src);//图片地址
                        arrayLists_parsing.add(span_image_parsings);
                    }
                }
                count+=parsing_str.length();
            }
            // With no images the text is final now. Otherwise the raw text is shown until every
            // image callback has run.
            if (arrayLists_parsing.size()==0){
                tvParsing.setMText(builder.toString());
            }else {
                tvParsing.setText(builder.toString());
            }
            //for循环处理所有的图片，得到图片的src
            if (arrayLists_parsing.size()>0){
                // One load per image entry. The callbacks may finish in any order, because each
                // one writes only its own span range.
                parsingSpannableStringBuilder = new SpannableStringBuilder(builder);
                for (int i = 0; i < arrayLists_parsing.size(); i++) {
                    ArrayList<String> parsings = arrayLists_parsing.get(i);
                    int start_position = Integer.parseInt(parsings.get(0));//起始位置
                    int span_image_length = Integer.parseInt(parsings.get(1));//总长度
                    String image_src = parsings.get(2);//图片地址
                    SimpleTarget parsingTarget = parsingImageTarget(start_position, span_image_length, image_src,arrayLists_parsing);
                    loadParsingImage(image_src,parsingTarget);
                }
            }
        }
    }

    /**
     * Glide.with(this) ties the request to this fragment's lifecycle.
     */
    private void loadParsingImage(String src, SimpleTarget target) {
        Glide.with(this).load(src).asBitmap().into(target);
    }

    /**
     * Builds the Glide callback for one explanation image. The offsets and source are captured in
     * the closure, and the full entry list is passed only for its size.
     */
    private SimpleTarget parsingImageTarget(int start_position, int span_image_length, String image_src,ArrayList<ArrayList<String>> arrayLists_parsing) {
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                float scaleNum = 0f;
                //获取图片
                Drawable drawable = new BitmapDrawable(resource);
                //获取原图片大小
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                setDrawableBound( drawable, scaleNum, resourceWidth, resourceHeight,3);
                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                // The image span covers the whole segment, so the segment's markup is drawn as the
                // picture instead of as text.
                parsingSpannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ClickSpan clickSpan = new ClickSpan(mActivity,image_src );
                // The click span over the same range carries the image source. LinkMovementMethod
                // is set on the next line so that taps reach it.
                parsingSpannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvParsing.setMovementMethod(LinkMovementMethod.getInstance());
                parsing_image_count++;
                int size = arrayLists_parsing.size();
                // The text is replaced only when the last expected image arrives. With 3 images,
                // the first two callbacks only add spans.
                if (size==parsing_image_count){
                    tvParsing.setMText(parsingSpannableStringBuilder);
                    tvParsing.postInvalidate();
                }
            }
        };
        return target;
    }

    /**
     * Works the same as setParsingData for the material block, using the material fields, the
     * material counter and the material builder.
     */
    private void setMaterialData() {
        StringBuffer builder = new StringBuffer();
        int count = 0;
        if (!TextUtils.isEmpty(exampaper_material)||!TextUtils.isEmpty(exampaper_material_img)){
            ArrayList<ArrayList<String>> arrayLists_material = new ArrayList<>();
            //将带图片的所有数据添加进来
            for (int i = 0; i < all_material_datas.size(); i++) {
                String material_str = all_material_datas.get(i);
                builder.append(material_str);
                if (material_str.contains("<")&&material_str.contains("-->")){
                    ExampaperImgBean imageBean = getImageBean(material_str);
                    if (imageBean!=null){
                        String src = imageBean.getSrc();
                        ArrayList<String> span_image_materials = new ArrayList<>();
                        span_image_materials.add(""+count);//起始位置
                        span_image_materials.add(""+material_str.length());//总长度
                        span_image_materials.add(src);//图片地址
                        arrayLists_material.add(span_image_materials);
                    }
                }
                count+=material_str.length();
            }
            if (arrayLists_material.size()==0){
                tvMaterial.setMText(builder.toString());
            }else {
                tvMaterial.setText(builder.toString());
            }
            //for循环处理所有的图片，得到图片的src
            if (arrayLists_material.size()>0){
                materialSpannableStringBuilder = new SpannableStringBuilder(builder);
                for (int i = 0; i < arrayLists_material.size(); i++) {
                    ArrayList<String> materials = arrayLists_material.get(i);
                    int start_position = Integer.parseInt(materials.get(0));//起始位置
                    int span_image_length = Integer.parseInt(materials.get(1));//总长度
                    String image_src = materials.get(2);//图片地址
                    SimpleTarget materialTarget = materialImageTarget(start_position, span_image_length, image_src,arrayLists_material);
                    loadMaterialImage(image_src,materialTarget);
                }
            }
        }
    }

    private void loadMaterialImage(String src, SimpleTarget target) {
        Glide.with(this).load(src).asBitmap().into(target);
    }

    /**
     * Material counterpart of parsingImageTarget. It calls invalidate where the other two
     * callbacks call postInvalidate.
     */
    private SimpleTarget materialImageTarget(int start_position, int span_image_length, String image_src,ArrayList<ArrayList<String>> arrayLists_material) {
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                float scaleNum = 0f;
                //获取图片
                Drawable drawable = new BitmapDrawable(resource);
                //获取原图片大小
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                setDrawableBound( drawable, scaleNum, resourceWidth, resourceHeight,3);
                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                materialSpannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ClickSpan clickSpan = new ClickSpan(mActivity,image_src );
                materialSpannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvMaterial.setMovementMethod(LinkMovementMethod.getInstance());
                material_image_count++;
                int size = arrayLists_material.size();
                if (size==material_image_count){
                    tvMaterial.setMText(materialSpannableStringBuilder);
                    tvMaterial.invalidate();
                }
            }
        };
        return target;
    }

    /**
     * Skips the whole title when both the title text and the title image are empty, so
     * tvQuestionTitle keeps its layout content.
     */
    private void setTitleData() {
        if (TextUtils.isEmpty(dataBean.getWrongtopic_title())&&TextUtils.isEmpty(dataBean.getWrongtopic_titleimg())){
            return;
        }
        String exampaper_typename = dataBean.getWrongtopic_typename();
        ArrayList<ArrayList<String>> arrayLists_title = new ArrayList<>();
        StringBuffer builder = new StringBuffer();
        // Prefixes the question type name in brackets followed by two spaces. Image offsets
        // therefore start after the prefix, which is why count begins at builder.length().
        builder.append("["+exampaper_typename+"]  ");
        int count = builder.length();
        for (int i = 0; i < all_title_datas.size(); i++) {
            title_str = all_title_datas.get(i);
            builder.append(title_str);
            if (title_str.contains("<")&&title_str.contains("-->")){
                ExampaperImgBean imageBean = getImageBean(title_str);
                if (imageBean!=null){
                    String imageTitleSrc = imageBean.getSrc();
                    ArrayList<String> span_image_titles = new ArrayList<>();
                    span_image_titles.add(""+count);//起始位置
                    span_image_titles.add(""+title_str.length());//总长度
                    span_image_titles.add(imageTitleSrc);//图片地址
                    arrayLists_title.add(span_image_titles);
                }
            }
            count+=(title_str.length());
        }
        titleSpannableStringBuilder = new SpannableStringBuilder(builder);
        // Colours only the bracketed type. For a two-character type name, the prefix is 6
        // characters long and the span covers offsets 0 to 4.
        titleSpannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_26bdf8)),0,exampaper_typename.length()+2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        if (arrayLists_title.size()==0){
            tvQuestionTitle.setMText(titleSpannableStringBuilder);
        }else {
            tvQuestionTitle.setText(titleSpannableStringBuilder);
        }

        //for循环处理所有的图片，得到图片的src
        if (arrayLists_title.size()>0){
            for (int i = 0; i < arrayLists_title.size(); i++) {
                ArrayList<String> titles_image = arrayLists_title.get(i);
                String start_position_string = titles_image.get(0);
                int start_position = Integer.parseInt(start_position_string);//起始位置
                String span_image_length_string = titles_image.get(1);
                int span_image_length = Integer.parseInt(span_image_length_string);//总长度
                String image_src = titles_image.get(2);//图片地址
                SimpleTarget titleTarget = titleImageTarget(start_position, span_image_length, image_src, arrayLists_title,tvQuestionTitle);
                loadTitleImage(image_src,titleTarget);
            }
        }
    }

    /**
     * Title counterpart of the parsing callback. It receives the target view as a parameter, which
     * hides the field of the same name, and passes 1 as the type.
     */
    private SimpleTarget titleImageTarget( int start_position, int span_image_length, String image_src,ArrayList<ArrayList<String>> arrayLists_title, MTextView tvQuestionTitle) {
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                float scaleNum = 0f;
                //获取图片
                Drawable drawable = new BitmapDrawable(resource);
                //获取原图片大小
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                setDrawableBound( drawable, scaleNum, resourceWidth, resourceHeight,1);
                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                titleSpannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ClickSpan clickSpan = new ClickSpan(mActivity,image_src );
                titleSpannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvQuestionTitle.setMovementMethod(LinkMovementMethod.getInstance());
                title_image_count++;
                int size = arrayLists_title.size();
                if (size==title_image_count){
                    tvQuestionTitle.setMText(titleSpannableStringBuilder);
                    tvQuestionTitle.postInvalidate();
                }
            }
        };
        return target;
    }

    private void loadTitleImage(final String imgSrc, final SimpleTarget target) {

        // Unlike the other two blocks, this uses the application context, so the request is not
        // tied to this fragment, and it shows a placeholder until the bitmap arrives.
        Glide.with(mActivity.getApplicationContext()).load(imgSrc).asBitmap().placeholder(R.drawable.chenggong).into(target);
    }

    /**
     * 获取一张图片
     */
    private ExampaperImgBean getImageBean(String image_substring) {
        // Compares the whole segment with each image key. Segments with extra text around the key
        // do not match.
        for (ExampaperImgBean bean : exampaper_img) {
            if (bean.getImgkey().equals(image_substring)) {
                return bean;
            }

        }
        return null;
    }

    /**
     * Sets the on-screen size of a loaded image. Images narrower than 300 px are drawn at three
     * times their size, so 100x50 becomes 300x150. Wider images up to materialWidth are scaled by
     * a whole-number factor from integer division. With materialWidth 936 and a 400x200 image,
     * scale = 936/400 = 2 and divideWidth = 936 % 400 = 136, so the bounds are 936x468: the width
     * fills the line and the height follows it. A 1500 px image is shrunk to 936 px wide, keeping its aspect ratio.
     * The type argument does not change the result.
     */
    private void setDrawableBound(Drawable drawable, float scaleNum, int resourceWidth, int resourceHeight,int type) {
        if (resourceWidth < 300) {
            drawable.setBounds(0, 0, resourceWidth * 3, resourceHeight * 3);
        } else {
            float scale;
            int divideWidth = 0;
            // A narrower image gets a whole-number scale, because both operands are int.
            if (resourceWidth > materialWidth) {
                scale = (float) materialWidth / resourceWidth;
            } else {
                scale = materialWidth/resourceWidth ;
                // The remainder is added to the width, so the final width equals materialWidth
                // exactly; the height follows that width.
                divideWidth=materialWidth % resourceWidth;
            }
            //高按最终的宽等比例算，补上余数的宽不会把图拉扁
            int width = (int) (resourceWidth * scale) + divideWidth;
            drawable.setBounds(0, 0, width, resourceHeight * width / resourceWidth);
        }
    }

    /**
     * Fills the three segment lists from dataBean. Text HTML is split on paragraph tags with empty
     * pieces dropped, and the image HTML becomes one extra segment at the end. Also stores
     * exampaper_img and the material and explanation fields that setMaterialData and
     * setParsingData test.
     */
    private void filterData() {
        exampaper_img = data.getExampaper_img();
        if (all_title_datas.size()==0){
            // A question may have only a title image, so the title may be null.
            String exampaper_title = dataBean.getWrongtopic_title();
            // Closing tags are turned into opening tags so that a single split separates
            // paragraphs. For example, "<p>a</p><p>b</p>" gives the pieces "", "a", "", "b", "".
            String replace = TextUtils.isEmpty(exampaper_title) ? "" : exampaper_title.replace("</p>", "<p>");
            String[] title_datas = replace.split("<p>");
            for (int i = 0; i < title_datas.length; i++) {
                String title_data = title_datas[i];
                if (!TextUtils.isEmpty(title_data)){
                    all_title_datas.add(title_data);
                }
            }
            String exampaper_titleimg = dataBean.getWrongtopic_titleimg();
            if (!TextUtils.isEmpty(exampaper_titleimg)){
                // Image HTML with paragraph tags keeps only the second piece. "<p>x</p>" becomes
                // "<p>x<p>", which splits into "" and "x", so "x" is added as the segment.
                if (exampaper_titleimg.contains("</p>")) {
                    String replace_titleimg = exampaper_titleimg.replace("</p>", "<p>");
                    String[] split = replace_titleimg.split("<p>");
                    all_title_datas.add(split[1]);
                }else {
                    all_title_datas.add(exampaper_titleimg);
                }
            }
        }
        // Material segments are built the same way as the title segments, but they are skipped
        // entirely when the material text is empty.
        if (all_material_datas.size()==0){
            exampaper_material = dataBean.getWrongtopic_material();
            if (!TextUtils.isEmpty(exampaper_material)){
                String replace_material = exampaper_material.replace("</p>", "<p>");
                String[] materials = replace_material.split("<p>");
                for (int i = 0; i < materials.length; i++) {
                    String material = materials[i];
                    if (!TextUtils.isEmpty(material)){
                        all_material_datas.add(material);
                    }
                }
            }
            exampaper_material_img = dataBean.getWrongtopic_material_img();
            if (!TextUtils.isEmpty(exampaper_material_img)){
                if (exampaper_material_img.contains("</p>")) {
                    String replace_material_img = exampaper_material_img.replace("</p>", "<p>");
                    String[] split = replace_material_img.split("<p>");
                    all_material_datas.add(split[1]);
                }else {
                    all_material_datas.add(exampaper_material_img);
                }
            }
        }
        // Explanation segments are built the same way as the material segments, from the parsing
        // text and the parsing image.
        if (all_parsing_datas.size()==0){
            wrongtopic_parsing = dataBean.getWrongtopic_parsing();
            if (!TextUtils.isEmpty(wrongtopic_parsing)){
                String replace_parsing = wrongtopic_parsing.replace("</p>", "<p>");
                String[] parsings = replace_parsing.split("<p>");
                for (int i = 0; i < parsings.length; i++) {
                    String parsing = parsings[i];
                    if (!TextUtils.isEmpty(parsing)){
                        all_parsing_datas.add(parsing);
                    }
                }
            }
            wrongtopic_parsing_img = dataBean.getWrongtopic_parsing_img();
            if (!TextUtils.isEmpty(wrongtopic_parsing_img)){
                if (wrongtopic_parsing_img.contains("</p>")) {
                    String replace_material_img = wrongtopic_parsing_img.replace("</p>", "<p>");
                    String[] split = replace_material_img.split("<p>");
                    all_parsing_datas.add(split[1]);
                }else {
                    all_parsing_datas.add(wrongtopic_parsing_img);
                }
            }
        }
    }

    /**
     * Resets the image counters so that a recreated view's callbacks count from zero again. The
     * segment lists and builders are kept, and they are rebuilt on the next load.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        material_image_count = 0;
        title_image_count = 0;
        parsing_image_count = 0;
    }

    /**
     * Toggles the material content between expanded and collapsed, and switches the label and the
     * icon to match.
     */
    @OnClick(R.id.tv_open_close_material)
    public void onClick() {
        if (!isOpenMaterial) {
            isOpenMaterial = true;
            tvOpenCloseMaterial.setText("收起材料");
            ivMaterial.setImageResource(R.drawable.shouqicailiao);
            llMaterialContent.setVisibility(View.VISIBLE);
        }else {
            isOpenMaterial = false;
            tvOpenCloseMaterial.setText("打开材料");
            ivMaterial.setImageResource(R.drawable.dakaicailiao);
            llMaterialContent.setVisibility(View.GONE);
        }
    }
}
