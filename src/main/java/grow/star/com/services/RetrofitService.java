/*
 * Declares the app's HTTP API for Retrofit: each method maps to one relative ApiPublic path,
 * resolved against the base URL of the Retrofit instance that builds the implementation. Every
 * method returns an RxJava Observable of BaseEntity around its payload type, with Object where the
 * payload is left untyped, and the request is sent when that Observable is subscribed. Most
 * endpoints are GETs whose arguments become URL query parameters. getUser, passwdForget,
 * passwdUpdate and feedback post form-encoded fields, and uploadFile posts a multipart body. Page,
 * size and id values are passed as Strings, so callers format them; is_register is the only int.
 */
package grow.star.com.services;

import grow.star.com.model.ArticleInfoMode;
import grow.star.com.model.AttendanceMode;
import grow.star.com.model.Banner;
import grow.star.com.model.BaseEntity;
import grow.star.com.model.ClassRemind;
import grow.star.com.model.ClassSchedule;
import grow.star.com.model.CourseDetailMode;
import grow.star.com.model.CourseMode;
import grow.star.com.model.GroupMode;
import grow.star.com.model.LeaveClassClazzMode;
import grow.star.com.model.LeaveRecordMode;
import grow.star.com.model.LeaveTeacherMode;
import grow.star.com.model.LeaveTimeTeacherMode;
import grow.star.com.model.MessageItem;
import grow.star.com.model.MessageState;
import grow.star.com.model.MessageStateMode;
import grow.star.com.model.New;
import grow.star.com.model.NoticeMode;
import grow.star.com.model.ShareItem;
import grow.star.com.model.Teacher;
import grow.star.com.model.TodayWork;
import grow.star.com.model.TokenMode;
import grow.star.com.model.User;
import grow.star.com.model.VersionItem;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The server receives the annotation keys, not the Java parameter names, and several differ:
 * getArticle sends share_id as article_id, setMessageStatus sends attence_message as kao_message,
 * and getLeaveRecord sends page_size as pageSize. getMessageList, by contrast, uses page_size as
 * its key, while newsList and getCourses use pageSize. Null arguments are dropped from the query
 * or form rather than sent as empty values. The parts passed to uploadFile must carry their own
 * names and headers, because its Part annotation names none.
 */
public interface RetrofitService {

    //=============================1==InitActivity==============================
    /**
     * 用户登录
     *
     * @param tel      用户手机号码
     * @param password 用户密码
     * @return
     */
    @FormUrlEncoded
    @POST("ApiPublic/login")
    Observable<BaseEntity<User>> getUser(@Field("tel") String tel,
                                         @Field("password") String password);

    //=============================3==ForgetPasswordActivity==============================
    /**
     * 用户重置密码
     *
     * @param tel    用户手机号码
     * @param passwd 新密码
     * @param code   验证码
     * @return
     */
    @FormUrlEncoded
    @POST("ApiPublic/passwdForget")
    Observable<BaseEntity<User>> passwdForget(@Field("tel") String tel,
                                              @Field("passwd") String passwd,
                                              @Field("code") String code);

    /**
     * 验证码
     *
     * @param tel         用户手机号码
     * @param is_register 是否是注册
     * @return
     */
    @GET("ApiPublic/getVerifyCode")
    Observable<BaseEntity<Object>> getVerifyCode(@Query("tel") String tel,
                                                 @Query("is_register") int is_register);


    //=============================4==MainActivity==============================
    /**
     * 今日关注
     *
     * @param user_id
     * @return
     */
    @GET("ApiPublic/shareQuestionnaire")
    Observable<BaseEntity<ShareItem>> getShareQuestion(@Query("user_id") String user_id);

    /**
     * 轮播图
     *
     * @return
     */
    @GET("ApiPublic/getBanner")
    Observable<BaseEntity<List<Banner>>> getBanner();

    /**
     * 公告栏
     *
     * @return
     */
    @GET("ApiPublic/noticeList")
    Observable<BaseEntity<List<NoticeMode>>> getNotice();

    /**
     * 今日关注
     *
     * @param user_id
     * @return
     */
    @GET("ApiPublic/todayWork")
    Observable<BaseEntity<TodayWork>> todayWork(@Query("user_id") String user_id);

    /**
     * 获取用户登录后融云ID
     *
     * @param user_id  用户ID
     * @param child_id 宝贝ID
     * @return
     */
    @GET("ApiPublic/getTokenByRongCloud")
    Observable<BaseEntity<TokenMode>> getUserToken(@Query("user_id") String user_id,
                                                   @Query("child_id") String child_id);

    /**
     * @param rid      ?
     * @param child_id 宝贝ID
     * @param user_id  用户ID
     * @return
     */
    @GET("ApiPublic/setJPushRid")
    Observable<BaseEntity<Object>> setJPushRid(@Query("user_id") String user_id,
                                               @Query("child_id") String child_id,
                                               @Query("rid") String rid);

    //=============================5==MessageActivity==============================

    /**
     * 记录详情
     *
     * @param share_id MessageItem.getShare_id();
     * @return
     */
    @GET("ApiPublic/article")
    Observable<BaseEntity<ArticleInfoMode>> getArticle(@Query("article_id") String share_id,
                                                       @Query("is_share") String is_share);

    /**
     * 获取消息列表
     */
    @GET("ApiPublic/getMessageList")
    Observable<BaseEntity<List<MessageItem>>> getMessageList(@Query("child_id") String child_id,
                                                             @Query("page") String page, @Query("page_size") String page_size);
    /**
     * 获取消息状态
     */
    @GET("ApiPublic/getMessageStatus")
    Observable<BaseEntity<MessageState>> getMessageStatus(@Query("child_id") String child_id);

    /**
     * 消息设置已读
     *
     * @param message_id
     * @return
     */
    @GET("ApiPublic/setRead")
    Observable<BaseEntity<Object>> setRead(@Query("message_id") String message_id);

    /**
     * 设置消息状态
     *
     * @param child_id       宝贝ID
     * @param system_message 系统消息？？
     * @param attence_message
     * @return
     */
    @GET("ApiPublic/setMessageStatus")
    Observable<BaseEntity<Object>> setMessageStatus(@Query("child_id") String child_id,
                                                    @Query("system_message") String system_message,
                                                    @Query("kao_message") String attence_message);
    /**
     * 获取首页头部未读消息状态
     * @param child_id 宝贝ID
     * @return
     */
    @GET("ApiPublic/unreadMessage")
    Observable<BaseEntity<MessageStateMode>> getUnreadMessageState(@Query("child_id") String child_id);

    //=============================5==ArticlesActivity==============================

    /**
     * 文章列表
     * @param page
     * @param pageSize
     * @return
     */
    @GET("ApiPublic/newsList")
    Observable<BaseEntity<List<New>>> newsList(@Query("page") String page,
                                                 @Query("pageSize") String pageSize);

    //=============================6==LeaveActivity==============================

    /**
     * 获取班级老师列表
     * @param class_id
     * @return
     */
    @GET("ApiPublic/getClassTeacher")
    Observable<BaseEntity<List<LeaveTeacherMode>>> getLeaveTeacherList(@Query("class_id") String class_id);
    /**
     * 宝贝请假班级列表
     */
    @GET("ApiPublic/getChildClassList")
    Observable<BaseEntity<List<LeaveClassClazzMode>>> getLeaveClassClazzList(@Query("child_id") String child_id);

    /**
     * 获取班级老师可请假时间段
     */
    @GET("ApiPublic/getClassTeacherTime")
    Observable<BaseEntity<LeaveTimeTeacherMode>> getLeaveTimeTeacher(@Query("class_id") String class_id);


    /**
     * 请假
     * @return
     */
    @GET("ApiPublic/leave")
    Observable<BaseEntity<Object>> leave(@Query("child_id") String child_id,
                                         @Query("class_id") String class_id,
                                         @Query("teacher_id") String teacher_id,
                                         @Query("start_time") String start_time,
                                         @Query("leave_reason") String leave_reason);

    /**
     * 请假/消息
     *
     * @param child_id
     * @param page
     * @param page_size
     * @return
     */
    @GET("ApiPublic/leaveRecord")
    Observable<BaseEntity<List<LeaveRecordMode>>> getLeaveRecord(@Query("child_id") String child_id,
                                                                 @Query("page") String page,
                                                                 @Query("pageSize") String page_size);

    //=============================7==PersonalActivity==============================
    /**
     * 上传头像
     *
     * @param params
     * @return
     */
    @Multipart
    @POST("ApiPublic/setHead")
    Observable<BaseEntity<Object>> uploadFile(@Part List<MultipartBody.Part> params);

    /**
     * 意见反馈
     *
     * @param user_id
     * @param user_name
     * @param tel
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("ApiPublic/feedback")
    Observable<BaseEntity<Object>> feedback(@Field("user_id") String user_id,
                                            @Field("user_name") String user_name,
                                            @Field("tel") String tel,
                                            @Field("content") String content);



    /**
     * 用户修改密码
     *
     * @param user_id    用户ID
     * @param passwd     原密码
     * @param new_passwd 新密码
     * @return
     */
    @FormUrlEncoded
    @POST("ApiPublic/passwdUpdate")
    Observable<BaseEntity<Object>> passwdUpdate(@Field("user_id") String user_id,
                                                @Field("passwd") String passwd,
                                                @Field("new_passwd") String new_passwd);


    /**
     * @param user_id  用户ID
     * @param nickname 昵称
     * @return
     */
    @GET("ApiPublic/nickNameUpdate")
    Observable<BaseEntity<Object>> nickNameUpdate(@Query("user_id") String user_id,
                                                  @Query("nickname") String nickname);




    //=============================8==Common==============================
    /**
     * 班级老师列表
     *
     * @return
     */
    @GET("ApiPublic/getTeacherList")
    Observable<BaseEntity<List<Teacher>>> getTeacherList();

    /**
     * 系统提示版本？
     *
     * @return
     */
    @GET("ApiPublic/updateVersion")
    Observable<BaseEntity<VersionItem>> updateVersion();



    //=============================SubPTActivity==============================
    /**
     * 班级提醒
     *
     * @param user_id  用户ID
     * @param child_id 子ID
     * @return
     */
    @GET("ApiPublic/classRemind")
    Observable<BaseEntity<ClassRemind>> classRemind(@Query("user_id") String user_id,
                                                    @Query("child_id") String child_id);


    /**
     * 出勤
     *
     * @param class_id
     * @param child_id
     * @param year
     * @param month
     * @param day
     * @return
     */
    @GET("ApiPublic/getWorkInfo")
    Observable<BaseEntity<List<AttendanceMode>>> getAttendance(@Query("class_id") String class_id,
                                                               @Query("child_id") String child_id,
                                                               @Query("year") String year, @Query("month") String month,
                                                               @Query("day") String day);


    //=============================ClassCourseActivity==============================
    /**
     * 班级列表
     *
     * @param user_id
     * @param child_id
     * @return
     */
    @GET("ApiPublic/groupList")
    Observable<BaseEntity<List<GroupMode>>> getGroups(@Query("user_id") String user_id,
                                                      @Query("child_id") String child_id);

    /**
     * 课程列表
     *
     * @param user_id
     * @param child_id
     * @param page
     * @param pageSize
     * @return
     */
    @GET("ApiPublic/classList")
    Observable<BaseEntity<List<CourseMode>>> getCourses(@Query("user_id") String user_id,
                                                        @Query("child_id") String child_id,
                                                        @Query("page") String page,
                                                        @Query("pageSize") String pageSize);

    /**
     * 课程详情
     *
     * @param child_id
     * @param class_id
     * @return
     */
    @GET("ApiPublic/getClassInfo")
    Observable<BaseEntity<CourseDetailMode>> getCourseDetail(@Query("child_id") String child_id,
                                                             @Query("class_id") String class_id);

    /**
     * 课程表
     *
     * @param child_id
     * @param class_id
     * @return
     */
    @GET("ApiPublic/classSchedule")
    Observable<BaseEntity<ClassSchedule>> classSchedule(@Query("child_id") String child_id,
                                                        @Query("class_id") String class_id);



}
