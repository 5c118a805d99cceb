/*
 * Shows a question's title, an optional collapsible material block, the correct answer text and an
 * explanation, all taken from a DataWrongBean. loadData first measures the usable image width,
 * then filterData cuts each HTML-like field into paragraph pieces, and the three set…Data methods
 * join those pieces into one string per section. A piece that contains '<' and '-->' and equals an
 * image key from the paper's image list is recorded by offset and length. Its image is fetched
 * with Glide, and each callback lays an image span over that range in the section's shared
 * SpannableStringBuilder. A per-section counter decides when all images are in, and then the
 * finished text is pushed to its view.
 */
package com.pelvavex.tiku.assist.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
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
import com.pelvavex.tiku.assist.view.ClickSpan;
import com.pelvavex.tiku.assist.view.MTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses Android lint's ValidFragment check, which flags fragments that take their data
 * through a non-default constructor, as this one does.
 */
@SuppressLint("ValidFragment")
public class ShortAnswerParsingFragment extends BaseFragment {
    /**
     * These view fields are assigned by ShortAnswerParsingFragment_ViewBinding after the layout is
     * inflated and set back to null by its unbind, so they are usable only while the view exists.
     */
    @BindView(R.id.tv_parsing)
    MTextView tvParsing;
    @BindView(R.id.tv_answer_content)
    TextView tvAnswerContent;
    @BindView(R.id.iv_material)
    ImageView ivMaterial;
    @BindView(R.id.rl_material)
    RelativeLayout rlMaterial;
    @BindView(R.id.view_material_line)
    View viewMaterialLine;
    @BindView(R.id.tv_material)
    MTextView tvMaterial;
    @BindView(R.id.ll_material_content)
    LinearLayout llMaterialContent;
    @BindView(R.id.tv_question_title)
    MTextView tvQuestionTitle;
    @BindView(R.id.tv_open_close_material)
    TextView tvOpenCloseMaterial;

    /**
     * Tracks whether the material body is expanded; onClick is the only place it changes after
     * construction.
     */
    private boolean isOpenMaterial = false;
    private DataWrongBean dataBean;
    private DataBeanX data;
    /**
     * Usable image width in pixels, computed in loadData; setDrawableBound scales every image
     * against it, so loadData must have run before any image callback.
     */
    private int materialWidth;
    private String title_str;
    /**
     * Paragraph pieces for each section, filled once by filterData; a later loadData reuses them
     * because filterData skips any list that is not empty.
     */
    private ArrayList<String> all_title_datas = new ArrayList<>();
    private ArrayList<String> all_material_datas = new ArrayList<>();
    private ArrayList<String> all_parsing_datas = new ArrayList<>();
    private SpannableStringBuilder titleSpannableStringBuilder;
    /**
     * Image entries from the paper data, set by filterData before the set…Data methods call
     * getImageBean to match pieces against their keys.
     */
    private List<ExampaperImgBean> exampaper_img;
    private SpannableStringBuilder materialSpannableStringBuilder;
    private SpannableStringBuilder parsingSpannableStringBuilder;
    /**
     * These two fields, like wrongtopic_parsing and wrongtopic_parsing_img, are set only inside
     * filterData and then decide whether setMaterialData and setParsingData do anything.
     */
    private String exampaper_material;
    private String exampaper_material_img;

    /**
     * Count of image callbacks that have run in each section, compared with that section's number
     * of image entries to know when its text is complete; the two without initialisers still start
     * at 0 as int fields.
     */
    private int material_image_count = 0,title_image_count,parsing_image_count;
    private String wrongtopic_parsing;
    private String wrongtopic_parsing_img;

    /**
     * Keeps the record and the paper data by reference; nothing is read from them until loadData.
     */
    public ShortAnswerParsingFragment(DataWrongBean dataWrongBean, DataBeanX data) {
        this.dataBean = dataWrongBean;
        this.data = data;
    }

    @Override
    protected View initView() {
        View view = View.inflate(mActivity, R.layout.fragment_short_answer_parsing, null);
        return view;
    }

    @Override
    public void loadData() {
        super.loadData();

        //计算屏幕的宽度
        DisplayMetrics metric = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int metricWidth = metric.widthPixels;  // 屏幕宽度（像素)
        // Example: a screen 1080 px wide at density 3 gives 48dp = 144 px, so materialWidth is
        // 1080 - 144 = 936.
        materialWidth = (int) (metricWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));

        // The material body always starts collapsed; only the header row and divider depend on
        // whether either material field is non-empty.
        llMaterialContent.setVisibility(View.GONE);
        // These locals shadow the fields of the same name, which filterData sets separately.
        String exampaper_material = dataBean.getWrongtopic_material();
        String exampaper_material_img = dataBean.getWrongtopic_material_img();
        if (TextUtils.isEmpty(exampaper_material) && TextUtils.isEmpty(exampaper_material_img)) {
            rlMaterial.setVisibility(View.GONE);
            viewMaterialLine.setVisibility(View.GONE);
        } else {
            rlMaterial.setVisibility(View.VISIBLE);
            viewMaterialLine.setVisibility(View.VISIBLE);
        }

        // filterData must run first because the three setters read the piece lists, exampaper_img
        // and the material and parsing fields that it fills.
        filterData();

        setTitleData();

        setMaterialData();

        setParsingData();
    }

    /**
     * Shows the correct answer text, then joins the parsing pieces; if any piece is an image key,
     * it starts one Glide load per image, and those loads later fill
     * parsingSpannableStringBuilder.
     */
    private void setParsingData() {
        String user_correctanswer = dataBean.getUser_correctanswer();

        tvAnswerContent.setText(user_correctanswer);

        // count is the offset in builder where the current piece begins, so each image entry
        // records exactly where its key text sits. Example: pieces of lengths 10, 12 and 5, with
        // the second an image key, give one entry with start 10 and length 12.
        StringBuffer builder = new StringBuffer();
        int count = 0;
        if (!TextUtils.isEmpty(wrongtopic_parsing) || !TextUtils.isEmpty(wrongtopic_parsing_img)) {
            ArrayList<ArrayList<String>> arrayLists_parsing = new ArrayList<>();
            for (int i = 0; i < all_parsing_datas.size(); i++) {
                String parsing_str = all_parsing_datas.get(i);
                builder.append(parsing_str);
                // Only pieces containing both '<' and '-->' are looked up, and getImageBean needs
                // an exact key match; a piece with no match stays in the text as written.
                if (parsing_str.contains("<") && parsing_str.contains("-->")) {
                    ExampaperImgBean imageBean = getImageBean(parsing_str);
                    if (imageBean != null) {
                        String src = imageBean.getSrc();
                        ArrayList<String> span_image_parsings = new ArrayList<>();
                        // Each entry stores start, length and src as strings, in that order; they
                        // are parsed back with Integer.parseInt below.
                        span_image_parsings.add(count + "");
                        span_image_parsings.add(parsing_str.length() + "");
                        span_image_parsings.add(src);
                        arrayLists_parsing.add(span_image_parsings);
                    }
                }
                count += parsing_str.length();
            }
            // With no images, the joined text goes straight through setMText; otherwise the plain
            // text is shown with setText until every image callback has run.
            if (arrayLists_parsing.size() == 0) {
                tvParsing.setMText(builder.toString());
            } else {
                tvParsing.setText(builder.toString());
            }
            if (arrayLists_parsing.size() > 0) {
                // Built before any request is issued so every callback finds it; all of this
                // section's callbacks write their spans into this one builder.
                parsingSpannableStringBuilder = new SpannableStringBuilder(builder);
                for (int i = 0; i < arrayLists_parsing.size(); i++) {
                    ArrayList<String> parsings = arrayLists_parsing.get(i);
                    int start_position = Integer.parseInt(parsings.get(0));
                    int span_image_length = Integer.parseInt(parsings.get(1));
                    String image_src = parsings.get(2);

                    // Each target captures its own start, length and src, so the loads may finish
                    // in any order.
                    SimpleTarget parsingTarget = parsingImageTarget(start_position,span_image_length,image_src, arrayLists_parsing);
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
     * Returns a Glide target that, when its bitmap arrives, covers the key text with an image span
     * plus a ClickSpan and, after the section's last image, hands the whole builder to tvParsing.
     */
    private SimpleTarget parsingImageTarget(final int start_position, final int span_image_length, final String image_src, final ArrayList<ArrayList<String>> arrayLists_parsing) {
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                float scaleNum = 0.0f;
                Drawable drawable = new BitmapDrawable(resource);
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                setDrawableBound(drawable,scaleNum,resourceWidth,resourceHeight,3);

                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);

                // The image span is drawn in place of the characters from start_position to
                // start_position + span_image_length, which are exactly the image key text.
                parsingSpannableStringBuilder.setSpan(imagespan,start_position,start_position + span_image_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                parsingSpannableStringBuilder.setSpan(clickSpan,start_position,start_position + span_image_length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // LinkMovementMethod lets the TextView dispatch taps to the clickable spans in its
                // text.
                tvParsing.setMovementMethod(LinkMovementMethod.getInstance());
                parsing_image_count++;
                int size = arrayLists_parsing.size();
                // Example: with two image entries, the first callback only adds spans and the
                // second one pushes the builder with setMText.
                if (size == parsing_image_count) {
                    tvParsing.setMText(parsingSpannableStringBuilder);
                    tvParsing.postInvalidate();
                }

            }
        };
        return target;
    }

    /**
     * Same flow as setParsingData for the material pieces, writing into
     * materialSpannableStringBuilder and tvMaterial; the block stays hidden until onClick expands
     * it.
     */
    private void setMaterialData() {
        StringBuffer builder = new StringBuffer();
        // count is the offset of the current piece in builder and becomes the start of any image
        // span for that piece.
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
                        span_image_materials.add(material_str.length() + "");
                        span_image_materials.add(src);
                        arrayLists_material.add(span_image_materials);
                    }
                }
                count += material_str.length();
            }
            // The text goes through setMText right away only when no piece turned out to be an
            // image.
            if (arrayLists_material.size() == 0) {
                tvMaterial.setMText(builder.toString());
            } else {
                tvMaterial.setText(builder.toString());
            }
            if (arrayLists_material.size() > 0) {
                materialSpannableStringBuilder = new SpannableStringBuilder(builder);
                for (int i = 0; i < arrayLists_material.size(); i++) {
                    ArrayList<String> materials = arrayLists_material.get(i);
                    int start_position = Integer.parseInt(materials.get(0));
                    int span_image_length = Integer.parseInt(materials.get(1));
                    String image_src = materials.get(2);

                    SimpleTarget materialTarget = materialImageTarget(start_position,span_image_length,image_src, arrayLists_material);
                    loadMaterialImage(image_src,materialTarget);

                }
            }

        }
    }

    /**
     * Same Glide call as loadParsingImage, bound to this fragment's lifecycle.
     */
    private void loadMaterialImage(String src, SimpleTarget target) {
        Glide.with(this).load(src).asBitmap().into(target);
    }

    /**
     * This is the material counterpart of parsingImageTarget, and it writes into
     * materialSpannableStringBuilder.
     */
    private SimpleTarget materialImageTarget(final int start_position, final int span_image_length, final String image_src, final ArrayList<ArrayList<String>> arrayLists_material) {
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                float scaleNum = 0.0f;
                Drawable drawable = new BitmapDrawable(resource);
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                setDrawableBound(drawable,scaleNum,resourceWidth,resourceHeight,3);

                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);

                // The offsets index materialSpannableStringBuilder, which holds the same joined
                // text that tvMaterial was given as a plain string.
                materialSpannableStringBuilder.setSpan(imagespan,start_position,start_position + span_image_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                materialSpannableStringBuilder.setSpan(clickSpan,start_position,start_position + span_image_length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tvMaterial.setMovementMethod(LinkMovementMethod.getInstance());
                // material_image_count is reset in onDestroyView, so when loadData runs again on
                // a rebuilt view the count starts from zero.
                material_image_count++;
                int size = arrayLists_material.size();
                // Only the callback that brings the count up to the number of entries pushes the
                // spanned text.
                if (size == material_image_count) {
                    tvMaterial.setMText(materialSpannableStringBuilder);
                    tvMaterial.invalidate();
                }

            }
        };
        return target;
    }


    /**
     * Runs only if the title or the title image is non-empty. Builds the title as '[typename]  '
     * followed by the title pieces, colours the bracketed type name, and loads title images the
     * same way as the other sections.
     */
    private void setTitleData() {

        if (!TextUtils.isEmpty(dataBean.getWrongtopic_title()) || !TextUtils.isEmpty(dataBean.getWrongtopic_titleimg())) {
            String exampaper_typename = dataBean.getWrongtopic_typename();
            ArrayList<ArrayList<String>> arrayLists_title = new ArrayList<>();
            StringBuffer builder = new StringBuffer();
            builder.append("["+exampaper_typename+"]  ");
            // Image offsets start after the prefix. Example: a two-character type name gives a
            // prefix of length 6, so a first piece that is an image key starts at 6.
            int count = builder.length();
            for (int i = 0; i < all_title_datas.size(); i++) {
                // title_str is a field and ends up holding the last piece; it is only read within
                // this loop.
                title_str = all_title_datas.get(i);
                builder.append(title_str);
                if (title_str.contains("<")&&title_str.contains("-->")){
                    ExampaperImgBean imageBean = getImageBean(title_str);
                    if (imageBean!=null){
                        String imageTitleSrc = imageBean.getSrc();
                        ArrayList<String> span_image_titles = new ArrayList<>();
                        span_image_titles.add(""+count);
                        span_image_titles.add(""+title_str.length());
                        span_image_titles.add(imageTitleSrc);
                        arrayLists_title.add(span_image_titles);
                    }
                }
                count+=title_str.length();
            }
            titleSpannableStringBuilder = new SpannableStringBuilder(builder);

            // The colour covers indexes 0 to typename length + 2, that is the brackets and the
            // name but not the two spaces; a 2-character name gives 0 to 4. INCLUSIVE_EXCLUSIVE
            // makes text inserted at the start take the colour too.
            titleSpannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_26bdf8)), 0,
                    exampaper_typename.length()+2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


            if (arrayLists_title.size()==0){
                tvQuestionTitle.setMText(titleSpannableStringBuilder);
            }else {
                tvQuestionTitle.setText(titleSpannableStringBuilder);
            }
            if (arrayLists_title.size()>0){
                for (int i = 0; i < arrayLists_title.size(); i++) {
                    ArrayList<String> titles_image = arrayLists_title.get(i);
                    String start_position_string = titles_image.get(0);
                    int start_position = Integer.parseInt(start_position_string);
                    String span_image_length_string = titles_image.get(1);
                    int span_image_length = Integer.parseInt(span_image_length_string);
                    String image_src = titles_image.get(2);

                    // The view is passed in and captured; inside the target this parameter shadows
                    // the field of the same name.
                    SimpleTarget titleTarget = titleImageTarget(start_position, span_image_length, image_src, arrayLists_title, tvQuestionTitle);
                    loadTitleImage(image_src,titleTarget);

                }
            }
        }
    }

    /**
     * Same as the other targets but writes into titleSpannableStringBuilder; the view parameter is
     * the tvQuestionTitle passed from setTitleData.
     */
    private SimpleTarget titleImageTarget(final int start_position, final int span_image_length, final String image_src, final ArrayList<ArrayList<String>> arrayLists_title, final MTextView tvQuestionTitle) {
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                float scaleNum = 0.0f;
                Drawable drawable = new BitmapDrawable(resource);
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                setDrawableBound(drawable,scaleNum,resourceWidth,resourceHeight,1);

                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);

                titleSpannableStringBuilder.setSpan(imagespan,start_position,start_position + span_image_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                titleSpannableStringBuilder.setSpan(clickSpan,start_position,start_position + span_image_length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tvQuestionTitle.setMovementMethod(LinkMovementMethod.getInstance());
                title_image_count++;
                int size = arrayLists_title.size();
                if (size ==title_image_count) {
                    tvQuestionTitle.setMText(titleSpannableStringBuilder);
                    tvQuestionTitle.postInvalidate();
                }
            }
        };
        return target;
    }

    /**
     * Unlike the other loaders, this one uses the application context, so the request is not tied
     * to the fragment's lifecycle; it also shows a placeholder drawable until the bitmap is ready.
     */
    private void loadTitleImage(String imgSrc, SimpleTarget target) {

        Glide.with(mActivity.getApplicationContext())
                .load(imgSrc)
                .asBitmap()
                .placeholder(R.drawable.chenggong)
                .into(target);
    }

    /**
     * Returns the first entry in exampaper_img whose key equals the whole piece, or null when none
     * does; String.equals makes the match case- and whitespace-sensitive.
     */
    private ExampaperImgBean getImageBean(String image_substring) {
        ExampaperImgBean bean = null;
        for (ExampaperImgBean mBean : exampaper_img) {
            if (mBean.getImgkey().equals(image_substring)) {
                bean = mBean;
                return bean;
            }
        }
        return bean;
    }

    /**
     * Images narrower than 300px are enlarged 3x. Wider ones up to materialWidth are scaled by an
     * integer factor against it, because the division is integer division. Example: with a width of 936
     * and an image of 400x200, the factor is 2 with remainder 136, so the bounds are 936x468. An
     * image 1200 wide is shrunk to 936, keeping its aspect ratio. The scaleNum and type
     * arguments are overwritten or ignored.
     */
    private void setDrawableBound(Drawable drawable,float scaleNum, int resourceWidth, int resourceHeight, int type) {
        int divideWidth = 0;
        // Example: a 200x100 image becomes 600x300 here, with no comparison to materialWidth.
        if (resourceWidth < 300) {
            drawable.setBounds(0, 0, resourceWidth * 3, resourceHeight * 3);
        } else {
            if (resourceWidth>materialWidth){
                scaleNum = (float) materialWidth / resourceWidth;
            }else {
                scaleNum = materialWidth/resourceWidth;
                divideWidth = materialWidth%resourceWidth;
            }
            //高按最终的宽等比例算，补上余数的宽不会把图拉扁
            int width = (int) (resourceWidth * scaleNum) + divideWidth;
            drawable.setBounds(0, 0, width, resourceHeight * width / resourceWidth);
        }
    }

    /**
     * Fills each section list once from the record. Text fields are cut into paragraphs by turning
     * every closing tag into an opening tag and splitting on it, and empty pieces are dropped.
     * Example: '<p>a</p><p>b</p>' becomes '<p>a<p><p>b<p>', splits to '', 'a', '', 'b' and yields
     * a and b. The image field, if present, is appended as one more piece.
     */
    private void filterData() {
        exampaper_img = data.getExampaper_img();
        if (all_title_datas.size() == 0) {
            String exampaper_title = dataBean.getWrongtopic_title();
            // A null or empty title becomes an empty string, which splits to one empty piece that
            // is then filtered out.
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
                // A wrapped image field keeps only the second split piece: '<p>K</p>' splits to ''
                // and 'K', giving K. An unwrapped value is added whole.
                if (exampaper_titleimg.contains("</p>")) {
                    String replace_titleimg = exampaper_titleimg.replace("</p>", "<p>");
                    String[] split = replace_titleimg.split("<p>");
                    all_title_datas.add(split[1]);
                } else {
                    all_title_datas.add(exampaper_titleimg);
                }
            }
        }

        if (all_material_datas.size() == 0) {
            // The raw field is stored here because setMaterialData tests it; when this block is
            // skipped, it keeps its earlier value.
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
            // Stored for setParsingData's emptiness test, as with the material field above.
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
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The counters are reset so a rebuilt view counts its images from zero.
        material_image_count = 0;
        title_image_count = 0;
        parsing_image_count = 0;
    }

    /**
     * Called through the generated binding's debounced listener on ll_open_close_material; toggles
     * the material body and swaps the label and icon to match the new state.
     */
    @OnClick(R.id.ll_open_close_material)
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
