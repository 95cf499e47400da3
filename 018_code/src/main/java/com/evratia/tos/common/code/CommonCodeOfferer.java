/*
 * Read-only subset: fetch one entry by CommonCodeId, or list all entries of a group.
 */
package com.evratia.tos.common.code;

import java.util.List;

public interface CommonCodeOfferer {
    CommonCode getCommonCode(CommonCodeId codeId);

    List<CommonCode> getCommonCodesByGroupId(String groupId);
}
