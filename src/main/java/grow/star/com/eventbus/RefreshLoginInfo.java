/*
 * Login-info event. The no-argument constructor reads the current user's id and token from APP, so
 * a user must be set, and it also reads the stored registration id.
 */
package grow.star.com.eventbus;

import grow.star.com.app.APP;
import grow.star.com.utils.SPUtil;

public class RefreshLoginInfo implements IBusObject {
    public RefreshLoginInfo(boolean bind) {

    }

    public RefreshLoginInfo() {
        APP.getInstance().getUser().getUser_id();
        APP.getInstance().getUser().getToken();
        String regId = SPUtil.getRegId();
        if(regId.equals("-1")){


        }
    }

    @Override
    public void post() {

    }
}
