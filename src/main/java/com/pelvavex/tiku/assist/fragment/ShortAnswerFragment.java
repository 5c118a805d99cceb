/*
 * Shows one short-answer exam question: it builds the question title and the optional reading
 * material from paragraph-split strings, replaces image-key fragments with downloaded pictures,
 * and keeps the typed answer in a map owned by the caller. loadData runs setup in a fixed order:
 * filterData splits the raw fields into fragment lists and restores any saved answer, setTitleData
 * and setMaterialData lay out the text and start image loads, and saveAnswer attaches the
 * listeners. The answer is stored under the key paperid_model_questionid_currentnum when the text
 * changes, when the page is hidden, and when a ShortAnswerEvent arrives. Image callbacks share
 * offset lists, builders and counters with the methods that start them.
 */
package com.pelvavex.tiku.assist.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.pelvavex.tiku.assist.event.ShortAnswerEvent;
import com.pelvavex.tiku.assist.utils.LogUtil;
import com.pelvavex.tiku.assist.utils.ToastUtil;
import com.pelvavex.tiku.assist.view.ClickSpan;
import com.pelvavex.tiku.assist.view.MTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The lint suppression covers the argument constructor. The question bean, the outer data and the
 * answer map reach the fragment only through that constructor, and loadData reads all three.
 */
@SuppressLint("ValidFragment")
public class ShortAnswerFragment extends BaseFragment {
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
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * Set in filterData, not in loadData, whose local variables of the same names only decide
     * whether the material header is shown; setMaterialData reads these fields.
     */
    private String exampaper_material;
    private String exampaper_material_img;
    private String title_str;
    /**
     * Text and image-key fragments, in display order. They are filled only while empty, so running
     * loadData again after the view is rebuilt does not add them twice.
     */
    private ArrayList<String> all_title_datas = new ArrayList<>();
    private ArrayList<String> all_material_datas = new ArrayList<>();
    /**
     * Tracks whether the material panel is expanded; it starts false, matching the GONE panel set
     * in loadData.
     */
    private boolean isOpenMaterial;
    private List<ExampaperImgBean> exampaper_img;
    /**
     * Target pixel width for images, computed in loadData and used by setDrawableBound.
     */
    private int materialWidth;
    /**
     * Created once before the material image loads start; each image callback adds its spans to
     * this same builder.
     */
    private SpannableStringBuilder materialSpannableStringBuilder;
    /**
     * Counts finished material image callbacks; compared with the number of placeholders to decide
     * when to show the spanned text.
     */
    private int material_image_count = 0;
    private int title_image_count = 0;
    private String partId;
    private String model;
    private String questionid;
    private String currentnum;
    /**
     * Shared with the caller, which keeps answers across pages; this fragment only reads and
     * writes its own key.
     */
    private HashMap<String, String> hash_select_answers;
    /**
     * Becomes true after the first filterData, so setUserVisibleHint neither restores nor saves
     * before the views and key fields exist.
     */
    private boolean isPrepare = false;
    private DataOutBean data;
    private DataBean dataBean;
    private boolean isClick = false;
    private SpannableStringBuilder titleSpannableStringBuilder;

    public ShortAnswerFragment(DataBean dataBean, DataOutBean data, HashMap<String, String> hash_select_answers) {
        this.dataBean = dataBean;
        this.data = data;
        this.hash_select_answers = hash_select_answers;
    }

    @Override
    protected View initView() {
        View view = View.inflate(mActivity, R.layout.fragment_short_answer, null);
        return view;
    }

    @Override
    public void loadData() {
        super.loadData();
        // 重建视图时 loadData 再次执行，而注销在 onDetach，已注册就不再注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // These four values form the map key used by every read and write of the answer.
        partId = dataBean.getExampaper_paperid();
        model = dataBean.getExampaper_model();
        questionid = dataBean.getExampaper_questionid();
        currentnum = dataBean.getExampaper_currentnum();
        DisplayMetrics metric = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int metricWidth = metric.widthPixels;
        // Screen width minus 48dp of margin. For example, a 1080 px screen at density 3 gives 1080
        // − 144 = 936.
        materialWidth = (int) (metricWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                48, getResources().getDisplayMetrics()));
        // The material body starts collapsed; onClick expands it.
        llMaterialContent.setVisibility(View.GONE);
        String exampaper_material = dataBean.getExampaper_material();
        String exampaper_material_img = dataBean.getExampaper_material_img();
        // The header row and divider are hidden only when both the material text and the material
        // image are empty.
        if (TextUtils.isEmpty(exampaper_material) && TextUtils.isEmpty(exampaper_material_img)) {
            rlMaterial.setVisibility(View.GONE);
            viewMaterialLine.setVisibility(View.GONE);
        } else {
            rlMaterial.setVisibility(View.VISIBLE);
            viewMaterialLine.setVisibility(View.VISIBLE);
        }
        // Keep the parent from stealing scroll gestures while the answer box is touched
        etDescribe.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false leaves the event to the EditText, so normal editing and cursor
                // placement still work.
                return false;
            }
        });
        // filterData must run first: it fills the fragment lists, the material fields and the
        // image beans that the two layout methods read.
        filterData();
        setTitleData();
        setMaterialData();
        saveAnswer();
    }

    /**
     * Runs last in loadData, after the key fields are set, so the text watcher writes under the
     * right key.
     */
    private void saveAnswer() {
        etDescribe.clearFocus();
        etDescribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etDescribe.setFocusable(true);
                etDescribe.setFocusableInTouchMode(true);
                etDescribe.requestFocus();
            }
        });
        etDescribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClick = true;
            }
        });
        etDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the whole current text on every edit, so the map always holds the latest
                // answer even if the page is never hidden.
                hash_select_answers.put(partId + "_" + model + "_" + questionid + "_" + currentnum, etDescribe.getText().toString());
                // The toast fires only when the length equals exactly 3000.
                if (s.length() == 3000) {
                    new ToastUtil(mActivity, "文字输入已达3000上限");
                }
            }
        });
        // Touching the title hides the soft keyboard. Returning false lets the title still handle
        // the touch, so taps can reach its image spans.
        tvQuestionTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager manager = ((InputMethodManager) mActivity.getSystemService(Activity.
                        INPUT_METHOD_SERVICE));
                if (manager != null && mActivity.getCurrentFocus() != null) {
                    manager.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
    }

    /**
     * Joins the material fragments into one string and records, for each fragment that is a known
     * image key, its offset and length. For example, fragments "abc" and a 12-character key give
     * the entry (3, 12, src), so the image later covers characters 3 to 15.
     */
    private void setMaterialData() {
        StringBuffer builder = new StringBuffer();
        int count = 0;
        if (!TextUtils.isEmpty(exampaper_material) || !TextUtils.isEmpty(exampaper_material_img)) {
            // Each entry: start offset, length and image source of an image placeholder
            ArrayList<ArrayList<String>> arrayLists_material = new ArrayList<>();
            for (int i = 0; i < all_material_datas.size(); i++) {
                String material_str = all_material_datas.get(i);
                builder.append(material_str);
                if (material_str.contains("<") && material_str.contains("-->")) {
                    ExampaperImgBean imageBean = getImageBean(material_str);
                    if (null != imageBean) {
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
            // With no images, the final text is set at once. Otherwise the plain text, keys
            // included, stays visible until every image callback has run.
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
                    SimpleTarget materialTarget = materialImageTarget(start_position, span_image_length, image_src, arrayLists_material);
                    loadMaterialImage(image_src, materialTarget);
                }
            }
        }
    }

    /**
     * Glide.with(this) ties these requests to the fragment's lifecycle.
     */
    private void loadMaterialImage(String src, SimpleTarget target) {
        Glide.with(this)
                .load(src)
                .asBitmap()
                .into(target);
    }

    /**
     * Returns a callback that scales the loaded bitmap, places it as an ImageSpan over the key
     * characters at start_position, and adds a ClickSpan for the same range carrying image_src.
     */
    private SimpleTarget materialImageTarget(int start_position, int span_image_length, String image_src,
                                    ArrayList<ArrayList<String>> arrayLists_material) {
        SimpleTarget target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                // The 0 passed here has no effect: setDrawableBound overwrites scaleNum in every
                // branch that uses it.
                float scaleNum = 0f;
                Drawable drawable = new BitmapDrawable(resource);
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                setDrawableBound(drawable, scaleNum, resourceWidth, resourceHeight);
                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                // The span covers exactly the key's characters, so the picture is drawn in place
                // of that text.
                materialSpannableStringBuilder.setSpan(imagespan, start_position,
                        start_position + span_image_length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                materialSpannableStringBuilder.setSpan(clickSpan, start_position,
                        start_position + span_image_length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                // LinkMovementMethod is set so that taps in the text view reach its clickable
                // spans.
                tvMaterial.setMovementMethod(LinkMovementMethod.getInstance());
                material_image_count++;
                int size = arrayLists_material.size();
                // Show the spanned text once every image has been loaded
                if (size == material_image_count) {
                    tvMaterial.setMText(materialSpannableStringBuilder);
                    tvMaterial.invalidate();
                }
            }
        };
        return target;
    }

    /**
     * Prefixes the title with "[typename]  " and then appends the fragments, recording image-key
     * offsets from the end of that prefix. With typename "ab", the prefix "[ab]  " is 6 characters
     * long; a fragment "xyz" followed by a 12-character key gives the entry (9, 12, src).
     */
    private void setTitleData() {
        if (!TextUtils.isEmpty(dataBean.getExampaper_title()) ||
                !TextUtils.isEmpty(dataBean.getExampaper_titleimg())) {
            String exampaper_typename = dataBean.getExampaper_typename();
            ArrayList<ArrayList<String>> arrayLists_title = new ArrayList<>();
            StringBuffer builder = new StringBuffer();
            builder.append("[" + exampaper_typename + "]  ");
            int count = builder.length();
            for (int i = 0; i < all_title_datas.size(); i++) {
                // title_str is a field but is only used inside this loop; each fragment overwrites
                // it.
                title_str = all_title_datas.get(i);
                builder.append(title_str);
                if (title_str.contains("<") && title_str.contains("-->")) {
                    ExampaperImgBean imageBean = getImageBean(title_str);
                    if (null != imageBean) {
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
            // The color covers the brackets and the type name. With "ab", the range is 0 to 4,
            // which is "[ab]", and the two trailing spaces stay uncolored.
            titleSpannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().
                            getColor(R.color.color_26bdf8)),
                    0, exampaper_typename.length() + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // With no images, the title is set here. With images, nothing is set on the title
            // until the last callback, so the title stays as it was until every image has loaded.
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
                    SimpleTarget titleTarget = titleImageTarget(start_position, span_image_length, image_src, arrayLists_title, tvQuestionTitle);
                    loadTitleImage(image_src, titleTarget);
                }
            }
        }
    }

    /**
     * Same as materialImageTarget, but for the title builder and its own counter title_image_count.
     */
    private SimpleTarget titleImageTarget(int start_position, int span_image_length, String image_src,
                                   ArrayList<ArrayList<String>> arrayLists_title,
                                   MTextView tvQuestionTitle) {
        SimpleTarget target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                float scaleNum = 0f;
                Drawable drawable = new BitmapDrawable(resource);
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                setDrawableBound(drawable, scaleNum, resourceWidth, resourceHeight);
                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                titleSpannableStringBuilder.setSpan(imagespan, start_position,
                        start_position + span_image_length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                titleSpannableStringBuilder.setSpan(clickSpan, start_position,
                        start_position + span_image_length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvQuestionTitle.setMovementMethod(LinkMovementMethod.getInstance());
                title_image_count++;
                int size = arrayLists_title.size();
                // The last callback publishes the builder that holds every span; postInvalidate
                // asks for a redraw.
                if (size == title_image_count) {
                    tvQuestionTitle.setMText(titleSpannableStringBuilder);
                    tvQuestionTitle.postInvalidate();
                }
            }
        };
        return target;
    }

    /**
     * The application context is used, so these loads are not tied to this fragment's lifecycle
     * the way the material loads are.
     */
    private void loadTitleImage(String imgSrc, SimpleTarget target) {
        Glide.with(mActivity.getApplicationContext())
                .load(imgSrc)
                .asBitmap()
                .placeholder(R.drawable.chenggong)
                .into(target);
    }

    /**
     * Linear scan for the first bean whose key equals the whole fragment. Returns null when
     * nothing matches, and callers then treat the fragment as plain text.
     */
    private ExampaperImgBean getImageBean(String image_substring) {
        ExampaperImgBean bean = null;
        for (ExampaperImgBean bean_img : exampaper_img) {
            if (bean_img.getImgkey().equals(image_substring)) {
                bean = bean_img;
                break;
            }
        }
        return bean;
    }

    /**
     * Images narrower than 300px are drawn at 3x. Wider images up to materialWidth use integer
     * ratios to it. With materialWidth 936 and width 500, scaleNum is 936/500 = 1 and divideWidth
     * is 436, so the bounds are 936 wide with the height in proportion. A width of 1200 is shrunk to
     * 936, keeping the aspect ratio.
     */
    private void setDrawableBound(Drawable drawable, float scaleNum, int resourceWidth, int resourceHeight) {
        int divideWidth = 0;
        if (resourceWidth < 300) {
            drawable.setBounds(0, 0, resourceWidth * 3, resourceHeight * 3);
        } else {
            if (resourceWidth > materialWidth) {
                scaleNum = (float) materialWidth / resourceWidth;
            } else {
                scaleNum = materialWidth / resourceWidth;
                divideWidth = materialWidth % resourceWidth;
            }
            //高按最终的宽等比例算，补上余数的宽不会把图拉扁
            int width = (int) (resourceWidth * scaleNum) + divideWidth;
            drawable.setBounds(0, 0, width, resourceHeight * width / resourceWidth);
        }
    }

    /**
     * Turning every "</p>" into "<p>" and splitting on "<p>" makes both tags separators; empty
     * pieces are dropped. For example, "<p>a</p><p>b</p>" yields "a" and "b". For image strings,
     * split[1] is the piece after the first tag, so "<p>K</p>" gives "K".
     */
    private void filterData() {
        exampaper_img = data.getExampaper_img();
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
                if (exampaper_titleimg.contains("</p>")) {
                    String[] split = exampaper_titleimg.replace("</p>", "<p>").split("<p>");
                    all_title_datas.add(split[1]);
                } else {
                    all_title_datas.add(exampaper_titleimg);
                }
            }
        }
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
        // Restores any answer already saved for this question. isPrepare is set only after this,
        // so setUserVisibleHint acts only once the fields and views are ready.
        lazyLoad();
        isPrepare = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are rebuilt after this, so the counters restart at zero and match the fresh
        // offset lists made in the next loadData.
        material_image_count = 0;
        title_image_count = 0;
    }

    /**
     * Toggles the material panel, swapping the label and icon to match the new state.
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isPrepare) {
                lazyLoad();
            }
        } else {
            if (isPrepare) {
                hash_select_answers.put(partId + "_" + model + "_" + questionid + "_" + currentnum, etDescribe.getText().toString());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Fills the answer box from the map, placing the cursor at the end. A missing or empty entry
     * clears the box. Either setText also triggers the text watcher once it is attached, which
     * writes the same value back.
     */
    private void lazyLoad() {
        String pre_answer = hash_select_answers.get(partId + "_" + model + "_" + questionid + "_" + currentnum);
        LogUtil.e("pre_answer", pre_answer + "???");
        if (!TextUtils.isEmpty(pre_answer)) {
            etDescribe.setText(pre_answer);
            etDescribe.setSelection(pre_answer.length());
        } else {
            etDescribe.setText("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShortAnswer(ShortAnswerEvent event) {
        if (event.isSaveInput()) {
            hash_select_answers.put(partId + "_" + model + "_" + questionid + "_" + currentnum, etDescribe.getText().toString());
        } else {
            etDescribe.setText("");
            hash_select_answers.put(partId + "_" + model + "_" + questionid + "_" + currentnum, etDescribe.getText().toString());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the guarded register in loadData; the registration lasts from the first
        // loadData until detach.
        EventBus.getDefault().unregister(this);
    }
}
