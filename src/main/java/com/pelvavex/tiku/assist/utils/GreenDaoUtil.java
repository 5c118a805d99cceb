/*
 * Provides static helpers over the greenDAO session from GreenDaoManager for four local tables:
 * user info per phone, the paper list cache per phone and city, the refresh page cache per phone,
 * and answer records. Each write method first runs the matching lookup query. It then either
 * inserts the caller's bean or copies fields onto the stored row and updates that row, so each key
 * is meant to map to one row. Answer records carry a commit_complete flag, and
 * getAllUnUploadToServerMyAnswers lists every record not yet marked "1".
 */
package com.pelvavex.tiku.assist.utils;

import android.text.TextUtils;

import com.pelvavex.tiku.assist.bean.TableOfExampaperListBean;
import com.pelvavex.tiku.assist.bean.TableOfMyAnswerBean;
import com.pelvavex.tiku.assist.bean.TableOfRefreshBean;
import com.pelvavex.tiku.assist.bean.TableOfUserinfoBean;
import com.pelvavex.tiku.assist.control.GreenDaoManager;
import com.pelvavex.tiku.assist.greendao.TableOfExampaperListBeanDao;
import com.pelvavex.tiku.assist.greendao.TableOfMyAnswerBeanDao;
import com.pelvavex.tiku.assist.greendao.TableOfRefreshBeanDao;
import com.pelvavex.tiku.assist.greendao.TableOfUserinfoBeanDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * 本地数据库的读写
 */
public class GreenDaoUtil {

    /**
     * 按手机号取用户信息，没有返回null
     */
    public static TableOfUserinfoBean getUserData(String phone) {
        TableOfUserinfoBeanDao dao = GreenDaoManager.getInstance().getSession().getTableOfUserinfoBeanDao();
        // limit(1) stops unique() from throwing when more than one row shares the phone; the first
        // row found is returned.
        return dao.queryBuilder()
                .where(TableOfUserinfoBeanDao.Properties.Phone.eq(phone))
                .limit(1)
                .unique();
    }

    /**
     * 按手机号插入或更新用户信息
     * 已有数据时只覆盖调用方设置过的字段：字符串非null；examPostion大于0（0未设置，-1表示不变）
     */
    public static void updataUserData(String phone, TableOfUserinfoBean bean) {
        TableOfUserinfoBeanDao dao = GreenDaoManager.getInstance().getSession().getTableOfUserinfoBeanDao();
        TableOfUserinfoBean old = getUserData(phone);
        // On the first save the bean is inserted as given, including null strings and an
        // examPostion of 0 or -1; only phone is forced to the lookup key.
        if (old == null) {
            bean.setPhone(phone);
            dao.insert(bean);
            return;
        }
        if (bean.getExamPostion() > 0) {
            old.setExamPostion(bean.getExamPostion());
        }
        // Only null skips a field; an empty string counts as set and overwrites the stored value.
        if (bean.getExamId() != null) {
            old.setExamId(bean.getExamId());
        }
        if (bean.getExamName() != null) {
            old.setExamName(bean.getExamName());
        }
        if (bean.getCityName() != null) {
            old.setCityName(bean.getCityName());
        }
        if (bean.getCityId() != null) {
            old.setCityId(bean.getCityId());
        }
        if (bean.getSearch_record() != null) {
            old.setSearch_record(bean.getSearch_record());
        }
        if (bean.getVipType() != null) {
            old.setVipType(bean.getVipType());
        }
        if (bean.getVipValidaty() != null) {
            old.setVipValidaty(bean.getVipValidaty());
        }
        if (bean.getStudentType() != null) {
            old.setStudentType(bean.getStudentType());
        }
        if (bean.getStudentValidaty() != null) {
            old.setStudentValidaty(bean.getStudentValidaty());
        }
        if (bean.getSubjectIds() != null) {
            old.setSubjectIds(bean.getSubjectIds());
        }
        // The loaded row is updated, so its primaryId and phone stay as they were.
        dao.update(old);
    }

    /**
     * 取某手机号某城市缓存的试卷列表第一页，没有返回null
     */
    public static TableOfExampaperListBean getExampaperListdata(String phone, String cityid) {
        TableOfExampaperListBeanDao dao = GreenDaoManager.getInstance().getSession().getTableOfExampaperListBeanDao();
        // Both phone and city must match; limit(1) guards unique() as in getUserData.
        return dao.queryBuilder()
                .where(TableOfExampaperListBeanDao.Properties.Phone.eq(phone),
                        TableOfExampaperListBeanDao.Properties.Cityid.eq(cityid))
                .limit(1)
                .unique();
    }

    /**
     * 按手机号和城市插入或更新试卷列表缓存；cityid为空时用bean自己的cityid（PaperControl传的是""）
     */
    public static void insertOrUpdateExamPaperListData(String phone, String cityid, TableOfExampaperListBean bean) {
        TableOfExampaperListBeanDao dao = GreenDaoManager.getInstance().getSession().getTableOfExampaperListBeanDao();
        // TextUtils.isEmpty treats null and a zero-length string alike, so either one falls back
        // to the bean's own cityid for both the lookup and the insert.
        String city = TextUtils.isEmpty(cityid) ? bean.getCityid() : cityid;
        TableOfExampaperListBean old = getExampaperListdata(phone, city);
        if (old == null) {
            bean.setPhone(phone);
            // Stamps the resolved phone and city onto the bean so that a later lookup with the
            // same pair finds this row.
            bean.setCityid(city);
            dao.insert(bean);
        } else {
            // Only data is copied onto the existing row; every other field of the passed bean is
            // ignored.
            old.setData(bean.getData());
            dao.update(old);
        }
    }

    /**
     * 取某手机号缓存的刷题首页数据，没有返回null
     */
    public static TableOfRefreshBean getRefreshData(String phone) {
        TableOfRefreshBeanDao dao = GreenDaoManager.getInstance().getSession().getTableOfRefreshBeanDao();
        return dao.queryBuilder()
                .where(TableOfRefreshBeanDao.Properties.Phone.eq(phone))
                .limit(1)
                .unique();
    }

    /**
     * 按bean的手机号插入或更新刷题首页缓存
     */
    public static void insertOrUpdateRefreshData(TableOfRefreshBean bean) {
        TableOfRefreshBeanDao dao = GreenDaoManager.getInstance().getSession().getTableOfRefreshBeanDao();
        // Unlike the other writers, this one takes the phone key from the bean itself, so the
        // bean's phone must already be set.
        TableOfRefreshBean old = getRefreshData(bean.getPhone());
        if (old == null) {
            dao.insert(bean);
        } else {
            old.setData(bean.getData());
            dao.update(old);
        }
    }

    /**
     * 保存答题记录
     */
    public static void insertOrUpdataMyAnswerdata(TableOfMyAnswerBean bean) {
        TableOfMyAnswerBeanDao dao = GreenDaoManager.getInstance().getSession().getTableOfMyAnswerBeanDao();
        // 同一试卷下answer_id相同或旧记录还未提交("0")就算同一条：交卷成功后第二次保存带的是服务器的answer_id，
        // 要更新第一次保存的本地记录，否则会留下一条未提交的记录被BaseActivity重复上传
        QueryBuilder<TableOfMyAnswerBean> qb = dao.queryBuilder();
        qb.where(TableOfMyAnswerBeanDao.Properties.Exampaper_id.eq(bean.getExampaper_id()),
                qb.or(TableOfMyAnswerBeanDao.Properties.Answer_id.eq(bean.getAnswer_id()),
                        TableOfMyAnswerBeanDao.Properties.Commit_complete.eq("0")));
        // If several rows match, limit(1) takes one of them in no defined order.
        TableOfMyAnswerBean old = qb.limit(1).unique();
        if (old == null) {
            dao.insert(bean);
        } else {
            // The new bean takes over the old row's id, so update rewrites every column of that
            // row with the new bean's values, not only the changed ones.
            bean.setId(old.getId());
            dao.update(bean);
        }
    }

    /**
     * 所有还没提交到服务器的答题记录（commit_complete不是"1"）
     */
    public static List<TableOfMyAnswerBean> getAllUnUploadToServerMyAnswers() {
        TableOfMyAnswerBeanDao dao = GreenDaoManager.getInstance().getSession().getTableOfMyAnswerBeanDao();
        // notEq("1") alone would miss rows whose flag is NULL, because a SQL comparison with NULL
        // is never true; the isNull branch adds those rows back.
        return dao.queryBuilder()
                .whereOr(TableOfMyAnswerBeanDao.Properties.Commit_complete.notEq("1"),
                        TableOfMyAnswerBeanDao.Properties.Commit_complete.isNull())
                .list();
    }
}
