/*
 * Serializable record of one expert suggestion tied to a course chapter and an answer type. It
 * holds two score bands, each a begin and end bound, and the suggestion text. Every numeric field
 * is a boxed Integer, so any of them can be null, and the getters return them unchanged.
 */
package com.aldelia.eduol.feature.employment.bean;

import java.io.Serializable;

/**
 * 专家建议
 */
public class ExpertsSuggest implements Serializable {
	/**
	 * 序列化ID
	 */
	public static final long serialVersionUID = 8675585344884480064L;
	public Integer id; // 专家建议ID
	public Integer courseChapterId; // 课程章节ID
	public String courseChapterName; // 课程章节名称
	/**
	 * 答题类型ID
	 */
	public Integer doTypeId;
	/** 正确率或成绩对应下限 **/
	public Integer correctRateOrScoreBegin;
	/** 正确率或成绩对应上限 **/
	public Integer correctRateOrScoreEnd;
	/** 综合成绩下限 **/
	public Integer colligationScoreBegin;
	/** 综合成绩上限 **/
	public Integer colligationScoreEnd;
	/** 专家建议内容 **/
	public String content;

	/**
	 * Unboxing any Integer getter into an int throws NullPointerException when the value is unset.
	 */
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getCourseChapterId() {
		return courseChapterId;
	}

	public void setCourseChapterId(Integer courseChapterId) {
		this.courseChapterId = courseChapterId;
	}

	public String getCourseChapterName() {
		return courseChapterName;
	}

	public void setCourseChapterName(String courseChapterName) {
		this.courseChapterName = courseChapterName;
	}

	public Integer getDoTypeId() {
		return doTypeId;
	}

	public void setDoTypeId(Integer doTypeId) {
		this.doTypeId = doTypeId;
	}

	/**
	 * Only stores the bound. Nothing here checks that begin is not above end or fixes whether a
	 * bound is inclusive.
	 */
	public Integer getCorrectRateOrScoreBegin() {
		return correctRateOrScoreBegin;
	}

	public void setCorrectRateOrScoreBegin(Integer correctRateOrScoreBegin) {
		this.correctRateOrScoreBegin = correctRateOrScoreBegin;
	}

	public Integer getCorrectRateOrScoreEnd() {
		return correctRateOrScoreEnd;
	}

	public void setCorrectRateOrScoreEnd(Integer correctRateOrScoreEnd) {
		this.correctRateOrScoreEnd = correctRateOrScoreEnd;
	}

	/**
	 * Same as the first band: the setters accept any pair, including reversed or null bounds.
	 */
	public Integer getColligationScoreBegin() {
		return colligationScoreBegin;
	}

	public void setColligationScoreBegin(Integer colligationScoreBegin) {
		this.colligationScoreBegin = colligationScoreBegin;
	}

	public Integer getColligationScoreEnd() {
		return colligationScoreEnd;
	}

	public void setColligationScoreEnd(Integer colligationScoreEnd) {
		this.colligationScoreEnd = colligationScoreEnd;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
