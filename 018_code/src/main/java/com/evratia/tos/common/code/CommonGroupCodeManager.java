/*
 * Contract for maintaining CommonGroupCode records keyed by a plain String group id: lookup, full
 * listing, and single or batch create, update and removal.
 */
package com.evratia.tos.common.code;

import java.util.List;

public interface CommonGroupCodeManager {

    CommonGroupCode getCommonGroupCode(String groupId);

    void createCommonGroupCode(CommonGroupCode groupCode);

    void updateCommonGroupCode(CommonGroupCode groupCode);

    void removeCommonGroupCode(CommonGroupCode groupCode);

    List<CommonGroupCode> getAllCommonGroupCodes();

    void saveCommonGroupCodes(List<CommonGroupCode> groupCodeList);

    void removeCommonGroupCodes(List<CommonGroupCode> groupCodeList);
}
