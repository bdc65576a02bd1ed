/*
 * Describes one lesson both as a JSON record and as a row of the Course table. The row is keyed by
 * the server's CourseID rather than an id generated by the database. Besides the lesson details,
 * it has columns for download bookkeeping. The Transient fields hold per-screen objects, such as
 * the list view holder and the running file task, and are never written to the database.
 */
package app.model;

import http.HttpHandler;

import com.alibaba.fastjson.annotation.JSONField;
import com.quavino.wawag.cn.activity.course.CourseActivity;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.io.File;
import java.io.Serializable;

@Table(name="Course")
public class Course implements Serializable{
	private static final long serialVersionUID = 1L;

	/**
	 * With NoAutoIncrement, this value must be set before saving. DbManager.saveOrUpdate also
	 * turns it into the string id passed to findById.
	 */
	@Id(column="CourseID")
	@NoAutoIncrement
	@JSONField(name="CourseID")
	public long courseId;
	
	@Column(column="wID")
	@JSONField(name="wID")
	public String wId;
	
	/**
	 * week has a column but no JSON name, so fastjson fills it from a key spelled like the field
	 * name.
	 */
	@Column(column="week")
	public String week;
	
	@Column(column="Year")
	@JSONField(name="Year")
	public String year;
	
	@Column(column="CouresWeek")
	@JSONField(name="CouresWeek")
	public String courseWeek;
	
	@Column(column="WeekNo")
	@JSONField(name="WeekNo")
	public String weekNo;
	
	@Column(column="Number")
	@JSONField(name="Number")
	public String number;
	
	@Column(column="LessonName")
	@JSONField(name="LessonName")
	public String lessonName;
	
	@Column(column="TimeLength")
	@JSONField(name="TimeLength")
	public String timeLength;
	
	@Column(column="LessonPic")
	@JSONField(name="LessonPic")
	public String lessonPic;
	
	@Column(column="LearnPurpose")
	@JSONField(name="LearnPurpose")
	public String learnPurpose;
	
	@Column(column="CourseDomainChName")
	@JSONField(name="CourseDomainChName")
	public String domainName;
	
	@Column(column="CourseAreaID")
	@JSONField(name="CourseAreaID")
	public String courseAreaId;
	
	@Transient
	public int position;
	
	@Transient
	public CourseActivity.CourseItemHolder viewHolder;
	
	@Transient
	public HttpHandler<File> fileTask;
	
	/**
	 * Starts at -1, unlike the other int columns here, which start at 0.
	 */
	@Column(column="state")
	public int state = -1;
	
	@Column(column="progress")
	public int progress;
	
	@Column(column="fileLength")
	public int fileLength;
	
	@Column(column="downloadUrl")
	public String downloadUrl;
	
	@Column(column="fileName")
	public String fileName;
	
	@Column(column="fileSavePath")
	public String fileSavePath;
	
	@Column(column="autoResume")
	public boolean autoResume;
	
	@Column(column="autoRename")
	public boolean autoRename;
}
