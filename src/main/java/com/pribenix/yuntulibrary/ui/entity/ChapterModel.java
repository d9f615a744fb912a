/*
 * Plain data holder for one chapter, with a no-argument constructor, an all-fields constructor and
 * a getter and setter per field; it does no validation or conversion of its own. Because it is
 * Serializable, whole instances can be placed in an Intent or Bundle.
 */
package com.pribenix.yuntulibrary.ui.entity;

import java.io.Serializable;

/**
 * 已下载章节（greenDAO 表 CHAPTER_MODEL，列见 ChapterModelDao.Properties）
 */
public class ChapterModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after the class is recompiled,
     * as long as the fields stay compatible.
     */
    static final long serialVersionUID = 42L;

    /**
     * db_id and id are separate fields, each a nullable Long.
     */
    private Long db_id;
    /**
     * Primitive ints such as duration, rank, state, isHistoryTime and isDownload are 0 until they
     * are set.
     */
    private int duration;
    private Long id;
    private String name;
    private String bookId;
    private int rank;
    private String source;
    /**
     * Boolean wrappers start as null, so getIsSelected and the other Boolean getters can return
     * null, and callers that unbox them must handle that case.
     */
    private Boolean isSelected;
    private Boolean isOlder;
    private Boolean isPlay;
    private Boolean isZheng;
    private int state;
    private Boolean isHistory;
    private String size;
    /**
     * Despite the is prefix, isHistoryTime and isDownload are ints, not booleans.
     */
    private int isHistoryTime;
    private int isDownload;

    public ChapterModel() {
    }

    /**
     * Assigns every field in declaration order. Callers must pass all sixteen values by position,
     * and null is allowed only for the wrapper and String types.
     */
    public ChapterModel(Long db_id, int duration, Long id, String name, String bookId, int rank, String source, Boolean isSelected, Boolean isOlder, Boolean isPlay, Boolean isZheng, int state, Boolean isHistory, String size, int isHistoryTime, int isDownload) {
        this.db_id = db_id;
        this.duration = duration;
        this.id = id;
        this.name = name;
        this.bookId = bookId;
        this.rank = rank;
        this.source = source;
        this.isSelected = isSelected;
        this.isOlder = isOlder;
        this.isPlay = isPlay;
        this.isZheng = isZheng;
        this.state = state;
        this.isHistory = isHistory;
        this.size = size;
        this.isHistoryTime = isHistoryTime;
        this.isDownload = isDownload;
    }

    public Long getDb_id() {
        return db_id;
    }

    public void setDb_id(Long db_id) {
        this.db_id = db_id;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Accessors keep the field names as written, so the getter is getIsSelected rather than
     * isSelected.
     */
    public Boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }

    public Boolean getIsOlder() {
        return isOlder;
    }

    public void setIsOlder(Boolean isOlder) {
        this.isOlder = isOlder;
    }

    public Boolean getIsPlay() {
        return isPlay;
    }

    public void setIsPlay(Boolean isPlay) {
        this.isPlay = isPlay;
    }

    public Boolean getIsZheng() {
        return isZheng;
    }

    public void setIsZheng(Boolean isZheng) {
        this.isZheng = isZheng;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Boolean getIsHistory() {
        return isHistory;
    }

    public void setIsHistory(Boolean isHistory) {
        this.isHistory = isHistory;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getIsHistoryTime() {
        return isHistoryTime;
    }

    public void setIsHistoryTime(int isHistoryTime) {
        this.isHistoryTime = isHistoryTime;
    }

    public int getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(int isDownload) {
        this.isDownload = isDownload;
    }
}
