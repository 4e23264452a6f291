/*
 * Builds an avatar image URL for a user, either as a path derived from the numeric id under a base
 * URL or as a default avatar chosen by role.
 */
package sdk.util;

import android.text.TextUtils;

import com.zalrerex.sdk.module.DefaultAvatarBean;

public class AvatarUtils {
    /**
     * When source is 1 and a base URL is given, files are spread over three directory levels taken
     * from id modulo 255, 600 and 1024; id 1000 gives base/avatar/235/400/1000/1000.jpg.
     */
    public static String getAvatarUrl(int source, int id, String identity, String avatarBaseUrl, DefaultAvatarBean defaultAvatar) {
        String result = null;
        if (source == 1 && !TextUtils.isEmpty(avatarBaseUrl)) {
            result =  avatarBaseUrl + "/avatar/"
                    + (id % 255) + "/" + (id % 600) + "/" + (id % 1024)
                    + "/" + id + ".jpg";
        } else {
            // In the other case a null defaultAvatar leaves the result null.
            if(defaultAvatar != null){
                switch (identity){
                    case "spadmin":
                        result = defaultAvatar.getSpadmin();
                        break;
                    case "admin":
                        result = defaultAvatar.getAdmin();
                        break;
                    // "user" has no body of its own, so it falls through to default and shares the
                    // user avatar with every unmatched identity.
                    case "user":

                    default:
                        result = defaultAvatar.getUser();
                        break;
                }
            }
        }

        return result;
    }
}
