/*
 * Subclasses JPush's JCommonService without overriding anything, so the base service behavior runs
 * unchanged.
 */
package com.aldelia.eduol.feature.common.jpush;

import cn.jpush.android.service.JCommonService;

public class MyJCommonService extends JCommonService {
}
