/*
 * Shows one true-or-false exam question as a page inside a ViewPager and records the answer the
 * user picks. loadData reads the question's ids and computes the width available for images. It
 * then runs filterData, setTitleData and setMaterialData. Those split the title and material HTML
 * into segments and build spanned text, and Glide loads any image segments into ImageSpans. A tap
 * on the "right" or "error" choice writes "1" or "2" into the answer map shared with the caller,
 * under a key built from the paper, model, question and number ids. The tap then advances the
 * pager or, on the last page, posts a SubmitEvent. lazyLoad reads that same map back to restore
 * the icons whenever the page becomes visible.
 */
package com.pelvavex.tiku.assist.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.pelvavex.tiku.assist.R;
import com.pelvavex.tiku.assist.base.BaseFragment;
import com.pelvavex.tiku.assist.bean.DataBean;
import com.pelvavex.tiku.assist.bean.DataOutBean;
import com.pelvavex.tiku.assist.bean.ExampaperImgBean;
import com.pelvavex.tiku.assist.event.SubmitEvent;
import com.pelvavex.tiku.assist.view.ClickSpan;
import com.pelvavex.tiku.assist.view.MTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Suppresses the lint check that fragments have only a no-argument constructor, since all inputs
 * arrive through the constructor rather than through arguments.
 */
@SuppressLint("ValidFragment")
public class OpinionFragment extends BaseFragment {


    @BindView(R.id.tv_open_close_material)
    TextView tvOpenCloseMaterial;
    @BindView(R.id.iv_material)
    ImageView ivMaterial;
    @BindView(R.id.rl_material)
    RelativeLayout rlMaterial;
    @BindView(R.id.tv_material)
    MTextView tvMaterial;
    @BindView(R.id.ll_material_content)
    LinearLayout llMaterialContent;
    /**
     * These fields are filled by filterData and read by setMaterialData; loadData declares locals
     * of the same names, so those locals never reach these fields.
     */
    private String exampaper_material;
    private String exampaper_material_img;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_choice_right)
    LinearLayout llChoiceRight;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.ll_choice_error)
    LinearLayout llChoiceError;
    @BindView(R.id.tv_question_title)
    MTextView tvQuestionTitle;
    @BindView(R.id.view_material_line)
    View viewMaterialLine;
    private String title_str;
    private List<ExampaperImgBean> exampaper_img;
    /**
     * Text segments split out of the title and material HTML; they live on the fragment, so they
     * survive a destroyed view and are only filled when empty.
     */
    private ArrayList<String> all_title_datas = new ArrayList<>();
    private ArrayList<String> all_material_datas = new ArrayList<>();
    private SpannableStringBuilder titleSpannableStringBuilder;
    /**
     * Count how many image loads have finished for the title and material; each is compared with
     * the number of image segments to decide when to publish the text.
     */
    private int title_image_count = 0;
    private int material_image_count = 0;
    private SpannableStringBuilder materialSpannableStringBuilder;
    private int position;
    private int dataSize;
    /**
     * Set at the end of filterData, so setUserVisibleHint only touches the answer icons once the
     * views are bound and the key ids are read.
     */
    private boolean isPrepare = false;
    private boolean isOpenMaterial;
    /**
     * Shared with the caller and the other pages; keys are "paperid_model_questionid_currentnum"
     * and values are "1" for right or "2" for error.
     */
    private HashMap<String, String> hash_select_answers;
    private String partId;
    private String model;
    private String questionid;
    private String currentnum;
    private ViewPager viewpager;

    /**
     * Screen width minus 48dp, computed once in loadData; for example a 1080px screen at density 3
     * gives 1080 - 144 = 936.
     */
    private int materialWidth;
    private DataBean dataBean;
    private DataOutBean data;

    /**
     * position is this page's index in the pager and is compared with dataSize - 1 to detect the
     * last question.
     */
    public OpinionFragment(DataBean dataBean, DataOutBean data, ViewPager viewpager, HashMap<String, String> hash_select_answers, int position) {
        this.dataBean = dataBean;
        this.data = data;
        this.viewpager = viewpager;
        this.hash_select_answers = hash_select_answers;
        this.position = position;
    }


    /*当前Fragment的布局，返回值必须写,找孩子时必须从自己布局中找
    * 相当于setContentView(R.layout.activity_main)
    *
    */
    @Override
    protected View initView() {
        View view = View.inflate(mActivity, R.layout.fragment_opinion, null);


        return view;
    }


    //初始化数据
    @Override
    public void loadData() {
        super.loadData();

        // These four ids must be read before filterData, because filterData ends with lazyLoad,
        // which builds the answer key from them.
        partId = dataBean.getExampaper_paperid();
        model = dataBean.getExampaper_model();
        questionid = dataBean.getExampaper_questionid();
        currentnum = dataBean.getExampaper_currentnum();

        DisplayMetrics metric = new DisplayMetrics();
        //拿到屏幕的大小
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int metricWidth = metric.widthPixels;
        //图片可用的宽度
        materialWidth = (int) (metricWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));

        // 打开材料布局默认隐藏
        llMaterialContent.setVisibility(View.GONE);

        // Number of questions in the set; only used to tell whether this page is the last one.
        dataSize = data.getData().size();
        String exampaper_material = dataBean.getExampaper_material();
        String exampaper_material_img = dataBean.getExampaper_material_img();
        // The material header and its divider are shown when either the material text or the
        // material image string is non-empty.
        if (TextUtils.isEmpty(exampaper_material) && TextUtils.isEmpty(exampaper_material_img)) {
            rlMaterial.setVisibility(View.GONE);
            viewMaterialLine.setVisibility(View.GONE);
        } else {
            rlMaterial.setVisibility(View.VISIBLE);
            viewMaterialLine.setVisibility(View.VISIBLE);

        }


        // Order matters: filterData fills the segment lists and the material fields that
        // setTitleData and setMaterialData then read.
        filterData();
        setTitleData();
        setMaterialData();
    }

    @OnClick({R.id.ll_choice_right, R.id.ll_choice_error})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_choice_right:
                // Stores "1" under this question's key, marks the right icon as selected and the
                // error icon as unselected, then moves on.
                hash_select_answers.put(partId + "_" + model + "_" + questionid + "_" + currentnum, "1");
                ivRight.setImageResource(R.drawable.zhengquexuanxiang_xuanzhong);
                ivError.setImageResource(R.drawable.cuowuxuanxiang);
                // On every page except the last, go to the next pager item; on the last page, post
                // SubmitEvent(true) on the default EventBus instead.
                if (position != dataSize - 1) {
                    viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);

                } else {
                    EventBus.getDefault().post(new SubmitEvent(true));


                }
                break;
            case R.id.ll_choice_error:
                // Same as the right choice, but stores "2" and swaps which icon shows as selected.
                hash_select_answers.put(partId + "_" + model + "_" + questionid + "_" + currentnum, "2");
                ivRight.setImageResource(R.drawable.zhengquexuanxiang);
                ivError.setImageResource(R.drawable.cuowuxuanxiang_xuanzhong);
                if (position != dataSize - 1) {
                    viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
                } else {
                    EventBus.getDefault().post(new SubmitEvent(true));


                }

                break;
        }
    }

    private void setMaterialData() {
        // Concatenates the material segments into one string while recording, for each image
        // segment, its start offset, its length and its image URL.
        StringBuffer builder = new StringBuffer();
        int count = 0;
        if (!TextUtils.isEmpty(exampaper_material) || !TextUtils.isEmpty(exampaper_material_img)) {
            ArrayList<ArrayList<String>> arrayLists_material = new ArrayList<>();


            for (int i = 0; i < all_material_datas.size(); i++) {
                String material_str = all_material_datas.get(i);
                builder.append(material_str);
                // A segment counts as an image placeholder only if it contains both "<" and "-->"
                // and exactly matches an imgkey in exampaper_img; unmatched segments stay as plain
                // text.
                if (material_str.contains("<") && material_str.contains("-->")) {
                    ExampaperImgBean imageBean = getImageBean(material_str);
                    if (imageBean != null) {
                        String src = imageBean.getSrc();
                        String span_image_material_length = material_str.length() + "";
                        ArrayList<String> span_image_materials = new ArrayList<>();
                        span_image_materials.add(count + "");
                        span_image_materials.add(span_image_material_length);
                        span_image_materials.add(src);
                        arrayLists_material.add(span_image_materials);
                    }
                }
                // count is the running offset of the next segment, so each image span covers
                // exactly the characters of its placeholder; for example, segments "ab" and a
                // 10-character key give the key an offset of 2 and a length of 10.
                count += material_str.length();
            }

            // Without images the text goes through setMText; with images the plain text is shown
            // with setText until every image has loaded.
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
                    // The offset, length and URL are stored as strings in the list and parsed back
                    // here before each target is built.
                    SimpleTarget<Bitmap> materialTarget = materialImageTarget(start_position, span_image_length, image_src, arrayLists_material);
                    loadMaterialImage(image_src, materialTarget);

                }
            }
        }
    }

    private void loadMaterialImage(String src, SimpleTarget<Bitmap> target) {
        // Glide.with(this) ties the material image requests to this fragment's lifecycle.
        Glide.with(this)
                .load(src)
                .asBitmap()
                .into(target);
    }

    private SimpleTarget<Bitmap> materialImageTarget(int start_position, int span_image_length, String image_src, ArrayList<ArrayList<String>> arrayLists_material) {
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                // The scaleNum of 0 passed to setDrawableBound is a starting value only;
                // setDrawableBound sets it before use in the branches that scale.
                Drawable drawable = new BitmapDrawable(resource);
                int intrinsicWidth = resource.getWidth();
                int intrinsicHeight = resource.getHeight();
                float scaleNum = 0;
                setDrawableBound(drawable, scaleNum, intrinsicWidth, intrinsicHeight);
                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                // The ImageSpan covers the placeholder text, so the bitmap is drawn in place of
                // the key string rather than beside it.
                materialSpannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                // The ClickSpan on the same range needs LinkMovementMethod on the view to receive
                // taps.
                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                materialSpannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvMaterial.setMovementMethod(LinkMovementMethod.getInstance());
                material_image_count++;
                int size = arrayLists_material.size();
                // The spanned material is pushed to the view only when the finished count equals
                // the number of image segments, so partial results are never shown.
                if (size == material_image_count) {
                    tvMaterial.setMText(materialSpannableStringBuilder);
                    tvMaterial.invalidate();
                }

            }
        };
        return target;
    }

    private void setTitleData() {
        if (!TextUtils.isEmpty(dataBean.getExampaper_title()) || !TextUtils.isEmpty(dataBean.getExampaper_titleimg())) {
            String exampaper_typename = dataBean.getExampaper_typename();
            ArrayList<ArrayList<String>> arrayLists_title = new ArrayList<>();
            StringBuffer builder = new StringBuffer();
            // Prefixes the type name in brackets plus two spaces; for example a 2-character type
            // name gives a 6-character prefix, so the first segment starts at offset 6.
            builder.append("[" + exampaper_typename + "]  ");
            int count = builder.length();
            for (int i = 0; i < all_title_datas.size(); i++) {
                title_str = all_title_datas.get(i);
                builder.append(title_str);
                if (title_str.contains("<") && title_str.contains("-->")) {
                    ExampaperImgBean imageBean = getImageBean(title_str);
                    if (imageBean != null) {
                        String imageTitleSrc = imageBean.getSrc();
                        String span_image_length = title_str.length() + "";
                        ArrayList<String> span_image_titles = new ArrayList<>();
                        span_image_titles.add(count + "");
                        span_image_titles.add(span_image_length);
                        span_image_titles.add(imageTitleSrc);
                        arrayLists_title.add(span_image_titles);
                    }
                }
                count += title_str.length();
            }
            titleSpannableStringBuilder = new SpannableStringBuilder(builder);

            // The colour span ends at typename length + 2, which covers the brackets and the name
            // but not the two spaces; with a 2-character name that is offsets 0 to 4.
            titleSpannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_26bdf8)), 0, exampaper_typename.length() + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // A title without images is shown at once; with images nothing is set on the view
            // until titleImageTarget has received every bitmap.
            if (arrayLists_title.size() == 0) {
                tvQuestionTitle.setMText(titleSpannableStringBuilder);
            }
            if (arrayLists_title.size() > 0) {
                for (int i = 0; i < arrayLists_title.size(); i++) {
                    ArrayList<String> titles_image = arrayLists_title.get(i);

                    String start_position_string = titles_image.get(0);
                    int start_position = Integer.parseInt(start_position_string);

                    String span_image_length_string = titles_image.get(1);
                    int span_image_length = Integer.parseInt(span_image_length_string);
                    String image_src = titles_image.get(2);

                    SimpleTarget<Bitmap> titleTarget = titleImageTarget(start_position, span_image_length, image_src, arrayLists_title, tvQuestionTitle);

                    loadTitleImage(image_src, titleTarget);

                }
            }
        }
    }

    /**
     * Does the same for the title as materialImageTarget does for the material. title_image_count decides
     * when all title images have arrived.
     */
    private SimpleTarget<Bitmap> titleImageTarget(int start_position, int span_image_length, String image_src, ArrayList<ArrayList<String>> arrayLists_title, MTextView tvQuestionTitle) {
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                Drawable drawable = new BitmapDrawable(resource);
                int intrinsicWidth = resource.getWidth();
                int intrinsicHeight = resource.getHeight();
                float scaleNum = 0;
                setDrawableBound(drawable, scaleNum, intrinsicWidth, intrinsicHeight);
                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                titleSpannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                titleSpannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvQuestionTitle.setMovementMethod(LinkMovementMethod.getInstance());
                title_image_count++;
                int size = arrayLists_title.size();
                if (size == title_image_count) {
                    // postInvalidate is used here, while the material target calls invalidate.
                    tvQuestionTitle.setMText(titleSpannableStringBuilder);

                    tvQuestionTitle.postInvalidate();
                }

            }
        };
        return target;
    }

    private void loadTitleImage(String imgSrc, SimpleTarget<Bitmap> target) {
        // Title images load against the application context, not this fragment, and show the
        // chenggong drawable as a placeholder while loading.
        Glide.with(mActivity.getApplicationContext())
                .load(imgSrc)
                .asBitmap()
                .placeholder(R.drawable.chenggong)
                .into(target);
    }

    /**
     * Returns the first image bean whose imgkey equals the whole segment, or null if none match.
     */
    private ExampaperImgBean getImageBean(String image_substring) {
        ExampaperImgBean bean = null;
        for (ExampaperImgBean imgBean : exampaper_img) {
            if (imgBean.getImgkey().equals(image_substring)) {
                bean = imgBean;
                break;
            }
        }
        return bean;
    }

    /**
     * Sets the bounds that the ImageSpan draws at; the scaleNum argument is overwritten in both
     * scaling branches and only read after that.
     */
    private void setDrawableBound(Drawable drawable, float scaleNum, int resourceWidth, int resourceHeight) {
        int divideWidth = 0;
        // Narrow images are tripled whatever materialWidth is; for example a 200x100 bitmap is
        // drawn at 600x300.
        if (resourceWidth < 300) {// 窄图放大三倍
            drawable.setBounds(0, 0, resourceWidth * 3, resourceHeight * 3);
        } else if (resourceWidth > materialWidth) {
            // Wider images are shrunk to fit; for example 2064x1000 with a materialWidth of 1032
            // gives a factor of 0.5 and bounds of 1032x500. divideWidth is still 0 here.
            scaleNum = (float) materialWidth / resourceWidth;
            drawable.setBounds(0, 0, (int) (resourceWidth * scaleNum) + divideWidth, (int) (resourceHeight * scaleNum));
        } else {// 整数倍缩放，余数补到宽度上
            // In this branch the image is scaled by a whole-number factor and the remainder is
            // added to the width, so the drawn width equals materialWidth. For example, a 400px
            // image with a materialWidth of 1032 gets factor 2 and remainder 232, giving 800 + 232
            // = 1032 wide and the height in proportion.
            scaleNum = materialWidth / resourceWidth;
            divideWidth = materialWidth % resourceWidth;
            //高按最终的宽等比例算，补上余数的宽不会把图拉扁
            int width = (int) (resourceWidth * scaleNum) + divideWidth;
            drawable.setBounds(0, 0, width, resourceHeight * width / resourceWidth);
        }
    }


    /**
     * Splits the title and material HTML into segments by turning every "</p>" into "<p>" and
     * splitting on "<p>", then drops empty pieces. For example "<p>a</p><p>b</p>" yields "a" and
     * "b".
     */
    private void filterData() {
        exampaper_img = data.getExampaper_img();

        // Guarded by an emptiness check so a recreated view reuses the existing segments instead
        // of appending duplicates.
        if (all_title_datas.size() == 0) {
            String[] title_datas = TextUtils.isEmpty(dataBean.getExampaper_title()) ? new String[0]
                    : dataBean.getExampaper_title().replace("</p>", "<p>").split("<p>");
            for (int i = 0; i < title_datas.length; i++) {
                String title_data = title_datas[i];
                if (!TextUtils.isEmpty(title_data)) {
                    all_title_datas.add(title_data);
                }
            }
            String exampaper_titleimg = dataBean.getExampaper_titleimg();
            if (!TextUtils.isEmpty(exampaper_titleimg)) {
                // When the image string is wrapped in paragraph tags, only the second split piece
                // is kept; for example "<p>K</p>" splits into "" and "K", so "K" is added.
                if (exampaper_titleimg.contains("</p>")) {
                    String[] split = exampaper_titleimg.replace("</p>", "<p>").split("<p>");
                    all_title_datas.add(split[1]);
                } else {
                    all_title_datas.add(exampaper_titleimg);
                }
            }
        }


        // Material segments are parsed the same way as the title, with the material image string
        // added as the final segment.
        if (all_material_datas.size() == 0) {
            exampaper_material = dataBean.getExampaper_material();
            exampaper_material_img = dataBean.getExampaper_material_img();

            if (!TextUtils.isEmpty(exampaper_material)) {
                String[] materials = exampaper_material.replace("</p>", "<p>").split("<p>");
                for (int i = 0; i < materials.length; i++) {
                    String material = materials[i];
                    if (!TextUtils.isEmpty(material)) {
                        all_material_datas.add(material);
                    }
                }
            }

            if (!TextUtils.isEmpty(exampaper_material_img)) {
                if (exampaper_material_img.contains("</p>")) {
                    String[] split = exampaper_material_img.replace("</p>", "<p>").split("<p>");
                    all_material_datas.add(split[1]);
                } else {
                    all_material_datas.add(exampaper_material_img);
                }
            }
        }

        // lazyLoad runs before isPrepare is set, so the stored answer is shown as soon as the data
        // is loaded, even if no visibility change follows.
        lazyLoad();
        isPrepare = true;

    }

    //页面可见时刷新已选答案的显示
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Re-reads the shared answer map each time the page becomes visible, since another page or
        // screen may have changed it.
        if (isVisibleToUser && isPrepare) {
            lazyLoad();

        }
    }

    private void lazyLoad() {

        // Uses the same four-part key that onClick writes.
        String pre_answer = hash_select_answers.get(partId + "_" + model + "_" + questionid + "_" + currentnum);

        if (!TextUtils.isEmpty(pre_answer)) {
            // "1" marks the right icon; any other non-empty value marks the error icon. The other
            // icon is left as it is.
            if (TextUtils.equals(pre_answer, "1")) {
                ivRight.setImageResource(R.drawable.zhengquexuanxiang_xuanzhong);
            } else {
                ivError.setImageResource(R.drawable.cuowuxuanxiang_xuanzhong);
            }
        } else {
            ivRight.setImageResource(R.drawable.zhengquexuanxiang);
            ivError.setImageResource(R.drawable.cuowuxuanxiang);

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets both counters so a recreated view starts counting image loads from zero again.
        material_image_count = 0;
        title_image_count = 0;

    }

    @OnClick(R.id.tv_open_close_material)
    public void onClick() {
        // Toggles the material body between shown and hidden, switching the label between "收起材料"
        // and "打开材料" and the matching icon.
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
