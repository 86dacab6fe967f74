package grow.star.com.model;

/**
 * 请假班级老师
 */

public class LeaveTeacherMode {
}
