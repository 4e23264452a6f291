// Stand-in for AndPermission 2.0 (com.yanzhenjie.permission), which no registry serves for AndroidX: told the
// permissions that were granted, or those that were denied.
package com.yanzhenjie.permission;

import java.util.List;

public interface Action {
    void onAction(List<String> permissions);
}
