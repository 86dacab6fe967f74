/*
 * Process-wide holder for the logged-in user, the selected child and the cached group list.
 * setUser passes the token to HttpMethods and restores the child chosen last time from SPUtil.
 * setChild saves each choice under the user's id, so a user must be set before it is called.
 * setGroupModes posts a RefreshGroup with isGet false so that subscribers redraw from the cache.
 */
package grow.star.com.app;

import grow.star.com.eventbus.RefreshGroup;
import grow.star.com.http.HttpMethods;
import grow.star.com.model.Child;
import grow.star.com.model.GroupMode;
import grow.star.com.model.User;
import grow.star.com.utils.MyUtils;
import grow.star.com.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class APP {

    private static APP app;
    private User user;
    private Child child;
    private APP() {

    }

    private List<GroupMode> groupModes;

    /**
     * Created lazily on the first call; the lock is taken only while no instance exists yet.
     */
    public static APP getInstance() {
        if (app == null) {
            synchronized (APP.class) {
                if (app == null) {
                    app = new APP();
                }
            }
        }
        return app;
    }

    /**
     * 清空数据
     */
    public void clean() {
        // Only the user and child are cleared; the group list and the HTTP token set earlier stay
        // as they were.
        user = null;
        child = null;
    }

    /**
     * 设置当前登录用户，并设置当前data的token
     *
     * @param user
     */
    public void setUser(User user) {
        this.user = user;
        if (user != null) {
            HttpMethods.getInstance().setToken(user.getToken());
            // This is the id that setChild saved for this user on an earlier run.
            String childId = SPUtil.getChildId(user.getUser_id());
            if (MyUtils.isEmptyString(childId)) {//上次有未选择孩子
                if (user.getChildren() != null && user.getChildren().size() > 0) {
                    setChild(user.getChildren().get(0));
                }
            } else {
                if (user.getChildren() != null && user.getChildren().size() > 0) {
                    // Example: the stored id is "7" but no child has that id, so the loop ends and
                    // the first child is chosen and saved instead.
                    for (Child ch : user.getChildren()) {
                        if (ch.getChild_id().equals(childId)) {
                            setChild(ch);
                            return;
                        }
                    }
                    setChild(user.getChildren().get(0));
                } else {
                    // With no children an empty id is saved, so the next login takes the empty-id
                    // branch.
                    setChild(null);
                }
            }
        }
    }

    public void setChild(Child child) {
        this.child = child;
        // Dereferences user, so calling this before setUser with a non-null user throws.
        SPUtil.setSelectChildId(user.getUser_id(), child == null ? "" : child.getChild_id());
    }

    public User getUser() {
        return user;
    }

    public Child getChild() {
        return child;
    }

    /**
     * A null argument keeps the previous list, but the refresh event is still posted.
     */
    public void setGroupModes(List<GroupMode> groupModes) {
        if (groupModes != null) {
            this.groupModes = groupModes;
        }

        RefreshGroup refreshGroup = new RefreshGroup();
        refreshGroup.isGet = false;
        EventBus.getDefault().post(refreshGroup);
    }

    public List<GroupMode> getGroupModes() {
        // The empty list is new on each call and is not stored.
        if(groupModes==null){
            return new ArrayList<>();
        }
        return groupModes;
    }
}
