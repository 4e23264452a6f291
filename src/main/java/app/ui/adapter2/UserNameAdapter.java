/*
 * Feeds user names to a wheel picker. The list is kept, and getItem returns the name at an index,
 * or an empty string when the index is out of range.
 */
package app.ui.adapter2;

import com.aldelia.eduol.data.model.user.UserInfoLocalBean;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import java.util.List;

public class UserNameAdapter extends ArrayWheelAdapter {
    public List<UserInfoLocalBean> users;

    public UserNameAdapter(List<UserInfoLocalBean> users) {
        super(users);
        this.users = users;
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < users.size()) {
            return users.get(index).getName();
        }
        return "";
    }
}
