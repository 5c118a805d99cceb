/*
 * Mutable serializable holder for one record's scalar values plus a list of WrongtopicContentBean
 * entries, filled and read only through paired getters and setters. Every scalar value is a
 * String, including the ones whose names end in id or num, so parsing and validation are left to
 * callers. No setter checks or converts its argument, and each getter returns the stored reference
 * as is, so a field that was never set reads as null. No serialVersionUID is declared, so the
 * runtime derives one from the class shape, and adding, removing or retyping a field makes
 * instances serialized before the change unreadable.
 */
package com.pelvavex.tiku.assist.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Default Java serialization writes every non-transient field, including the wrongtopic_content
 * list and each of its elements, so those elements must be serializable as well or writing an
 * instance throws NotSerializableException.
 */
public class DataWrongBean implements Serializable {

    private String wrongtopic_typename;
    private String wrongtopic_type;
    private String wrongtopic_model;
    private String wrongtopic_title;

    /**
     * The image, video, music and audiodata fields are plain Strings; nothing in this class loads,
     * opens or checks what they refer to.
     */
    private String wrongtopic_titleimg;

    /**
     * wrongtopic_correctanswer and user_correctanswer are two independent fields and nothing here
     * compares them, so any right-or-wrong decision is made by whoever reads both.
     */
    private String wrongtopic_correctanswer;

    private String wrongtopic_parsing;
    private String wrongtopic_parsing_img;
    private String wrongtopic_parsing_video;
    private String wrongtopic_parsing_music;
    private String wrongtopic_paperid;
    private String wrongtopic_analysid;
    private String wrongtopic_papername;
    private String wrongtopic_questionid;

    private String user_correctanswer;
    private String flag;
    private String wrongtopic_site;
    private String wrongtopic_material;
    private String wrongtopic_material_img;
    private String wrongtopic_material_audiodata;
    /**
     * Kept as a String like the rest, so a caller that needs a number must parse it and deal with
     * null or non-numeric text itself.
     */
    private String wrongtopic_currentnum;

    /**
     * These two accessor pairs sit above the list field and the other accessors; the order has no
     * effect, since each pair only reads or replaces its own field.
     */
    public String getWrongtopic_parsing_video() {
        return wrongtopic_parsing_video;
    }

    public void setWrongtopic_parsing_video(String wrongtopic_parsing_video) {
        this.wrongtopic_parsing_video = wrongtopic_parsing_video;
    }

    public String getWrongtopic_parsing_music() {
        return wrongtopic_parsing_music;
    }

    public void setWrongtopic_parsing_music(String wrongtopic_parsing_music) {
        this.wrongtopic_parsing_music = wrongtopic_parsing_music;
    }

    /**
     * Holds whatever list reference was last set; it stays null until setWrongtopic_content is
     * called, and no empty list is created in its place.
     */
    private List<WrongtopicContentBean> wrongtopic_content;

    public String getWrongtopic_typename() {
        return wrongtopic_typename;
    }

    public void setWrongtopic_typename(String wrongtopic_typename) {
        this.wrongtopic_typename = wrongtopic_typename;
    }

    public String getWrongtopic_type() {
        return wrongtopic_type;
    }

    public void setWrongtopic_type(String wrongtopic_type) {
        this.wrongtopic_type = wrongtopic_type;
    }

    public String getWrongtopic_model() {
        return wrongtopic_model;
    }

    public void setWrongtopic_model(String wrongtopic_model) {
        this.wrongtopic_model = wrongtopic_model;
    }

    public String getWrongtopic_title() {
        return wrongtopic_title;
    }

    public void setWrongtopic_title(String wrongtopic_title) {
        this.wrongtopic_title = wrongtopic_title;
    }

    public String getWrongtopic_titleimg() {
        return wrongtopic_titleimg;
    }

    public void setWrongtopic_titleimg(String wrongtopic_titleimg) {
        this.wrongtopic_titleimg = wrongtopic_titleimg;
    }

    public String getWrongtopic_correctanswer() {
        return wrongtopic_correctanswer;
    }

    public void setWrongtopic_correctanswer(String wrongtopic_correctanswer) {
        this.wrongtopic_correctanswer = wrongtopic_correctanswer;
    }

    public String getWrongtopic_parsing() {
        return wrongtopic_parsing;
    }

    public void setWrongtopic_parsing(String wrongtopic_parsing) {
        this.wrongtopic_parsing = wrongtopic_parsing;
    }

    public String getWrongtopic_parsing_img() {
        return wrongtopic_parsing_img;
    }

    public void setWrongtopic_parsing_img(String wrongtopic_parsing_img) {
        this.wrongtopic_parsing_img = wrongtopic_parsing_img;
    }

    public String getWrongtopic_paperid() {
        return wrongtopic_paperid;
    }

    public void setWrongtopic_paperid(String wrongtopic_paperid) {
        this.wrongtopic_paperid = wrongtopic_paperid;
    }

    public String getWrongtopic_analysid() {
        return wrongtopic_analysid;
    }

    public void setWrongtopic_analysid(String wrongtopic_analysid) {
        this.wrongtopic_analysid = wrongtopic_analysid;
    }

    public String getWrongtopic_papername() {
        return wrongtopic_papername;
    }

    public void setWrongtopic_papername(String wrongtopic_papername) {
        this.wrongtopic_papername = wrongtopic_papername;
    }

    public String getWrongtopic_questionid() {
        return wrongtopic_questionid;
    }

    public void setWrongtopic_questionid(String wrongtopic_questionid) {
        this.wrongtopic_questionid = wrongtopic_questionid;
    }

    public String getUser_correctanswer() {
        return user_correctanswer;
    }

    public void setUser_correctanswer(String user_correctanswer) {
        this.user_correctanswer = user_correctanswer;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getWrongtopic_site() {
        return wrongtopic_site;
    }

    public void setWrongtopic_site(String wrongtopic_site) {
        this.wrongtopic_site = wrongtopic_site;
    }

    public String getWrongtopic_material() {
        return wrongtopic_material;
    }

    public void setWrongtopic_material(String wrongtopic_material) {
        this.wrongtopic_material = wrongtopic_material;
    }

    public String getWrongtopic_material_img() {
        return wrongtopic_material_img;
    }

    public void setWrongtopic_material_img(String wrongtopic_material_img) {
        this.wrongtopic_material_img = wrongtopic_material_img;
    }

    public String getWrongtopic_material_audiodata() {
        return wrongtopic_material_audiodata;
    }

    public void setWrongtopic_material_audiodata(String wrongtopic_material_audiodata) {
        this.wrongtopic_material_audiodata = wrongtopic_material_audiodata;
    }

    public String getWrongtopic_currentnum() {
        return wrongtopic_currentnum;
    }

    public void setWrongtopic_currentnum(String wrongtopic_currentnum) {
        this.wrongtopic_currentnum = wrongtopic_currentnum;
    }

    /**
     * Returns the live list, not a copy, so adding or removing elements through the result changes
     * this object's content directly.
     */
    public List<WrongtopicContentBean> getWrongtopic_content() {
        return wrongtopic_content;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list also show up
     * here.
     */
    public void setWrongtopic_content(List<WrongtopicContentBean> wrongtopic_content) {
        this.wrongtopic_content = wrongtopic_content;
    }
}
