/*
 * Holds one book's details as a plain mutable bean of twenty-one fields, each with a getter and
 * setter and no checks or derived values. An instance can be built empty and then filled through
 * setters, or filled in one call through the all-field constructor, whose parameter order differs
 * from the field declaration order. It implements Serializable, so whole instances can travel as
 * serialized data.
 */
package com.pribenix.yuntulibrary.ui.entity;

import java.io.Serializable;

public class BookDetailsModel implements Serializable {
    /**
     * The fixed stream version id means that changing it makes previously serialized instances
     * fail to deserialize with InvalidClassException.
     */
    static final long serialVersionUID = 42L;
    private Long collects;

    private String anchor;
    private String user;
    private String author;
    /**
     * Primitive int fields such as this one start at 0, while the Long fields start as null.
     */
    private int chapters;
    private String cover;
    private String name;
    private String title;
    /**
     * This is the only field with an initializer, so a no-arg instance reports 0 plays while every
     * other Long and Boolean field is null.
     */
    private Long plays = 0L;
    private String summary;
    private String type;
    private int thematicId;
    private int olderId;
    private Long resourceId;
    private Long time;
    private Long datetime;
    private int notes;
    private Long db_id;
    private Long id;
    /**
     * Boxed flags start as null, so unboxing getIsSelected() or getIsShowView() into a boolean
     * throws NullPointerException until a setter or the full constructor assigns a value.
     */
    private Boolean isSelected;
    private Boolean isShowView;

    /**
     * Leaves every field at its default, with plays at 0L, numeric ints at 0 and all other
     * references null.
     */
    public BookDetailsModel() {
    }

    /**
     * Assigns each argument as given, with no null checks, so passing a null plays replaces the 0L
     * default; db_id and id come first here although collects is declared first.
     */
    public BookDetailsModel(Long db_id, Long id, String anchor, String user, String author, int chapters, Long collects, String cover, String name, String title, Long plays, String summary, String type, int thematicId, int olderId, Long resourceId, Long time, Long datetime, int notes, Boolean isSelected, Boolean isShowView) {
        this.db_id = db_id;
        this.id = id;
        this.anchor = anchor;
        this.user = user;
        this.author = author;
        this.chapters = chapters;
        this.collects = collects;
        this.cover = cover;
        this.name = name;
        this.title = title;
        this.plays = plays;
        this.summary = summary;
        this.type = type;
        this.thematicId = thematicId;
        this.olderId = olderId;
        this.resourceId = resourceId;
        this.time = time;
        this.datetime = datetime;
        this.notes = notes;
        this.isSelected = isSelected;
        this.isShowView = isShowView;
    }

    public Long getDb_id() {
        return db_id;
    }

    public void setDb_id(Long db_id) {
        this.db_id = db_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAnchor() {
        return anchor;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getChapters() {
        return chapters;
    }

    public void setChapters(int chapters) {
        this.chapters = chapters;
    }

    public Long getCollects() {
        return collects;
    }

    public void setCollects(Long collects) {
        this.collects = collects;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns null only when null was set or passed to the full constructor, because the field
     * starts at 0L.
     */
    public Long getPlays() {
        return plays;
    }

    public void setPlays(Long plays) {
        this.plays = plays;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getThematicId() {
        return thematicId;
    }

    public void setThematicId(int thematicId) {
        this.thematicId = thematicId;
    }

    public int getOlderId() {
        return olderId;
    }

    public void setOlderId(int olderId) {
        this.olderId = olderId;
    }

    public Long getResourceId() {
        return resourceId;
    }

    public void setResourceId(Long resourceId) {
        this.resourceId = resourceId;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public Long getDatetime() {
        return datetime;
    }

    public void setDatetime(Long datetime) {
        this.datetime = datetime;
    }

    public int getNotes() {
        return notes;
    }

    public void setNotes(int notes) {
        this.notes = notes;
    }

    public Boolean getIsSelected() {
        return isSelected;
    }

    /**
     * Null is accepted here as a third state besides true and false.
     */
    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }

    public Boolean getIsShowView() {
        return isShowView;
    }

    public void setIsShowView(Boolean isShowView) {
        this.isShowView = isShowView;
    }
}
