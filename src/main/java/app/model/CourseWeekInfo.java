/*
 * Describes one teaching week for a course area; it is stored in the AllCourse table and read from
 * JSON. The lessons arrive under the item key as a list of lists of Course. That field is
 * Transient, so saving a week stores only the week's own columns and not its lessons.
 */
package app.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.util.ArrayList;

/**
 * 每周课程信息
 */
@Table(name = "AllCourse")
public class CourseWeekInfo {
	
	@Id(column="id")
	public int id;
	@Column(column="CourseAreaID")
	@JSONField(name="CourseAreaID")
	public String courseAreaId;
	@Column(column="Year")
	@JSONField(name="Year")
	public String year;
	@Column(column="week")
	@JSONField(name="week")
	public String week;
	@Column(column="WeekStartDate")
	@JSONField(name="WeekStartDate")
	public String weekStartDate;
	@Column(column="WeekEndDate")
	@JSONField(name="WeekEndDate")
	public String weekEndDate;
	@Column(column="CouresWeek")
	@JSONField(name="CouresWeek")
	public String courseWeek;
	@Transient 
	@JSONField(name="item")
	public ArrayList<ArrayList<Course>> courseGrid;
}
