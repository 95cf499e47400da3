/*
 * Read and write contract for CommonCode entries: lookup by CommonCodeId, listing by group or in
 * full, and single or batch create, update and removal.
 */
package com.evratia.tos.common.code;

import java.util.List;

public interface CommonCodeManager {

    CommonCode getCommonCode(CommonCodeId codeId);

    void createCommonCode(CommonCode code);

    void updateCommonCode(CommonCode code);

    void removeCommonCode(CommonCode code);

    List<CommonCode> getCommonCodesByGroupId(String groupId);

    List<CommonCode> getAllCommonCodes();

    void saveCommonCodes(List<CommonCode> codeList);

    void removeCommonCodes(List<CommonCode> codeList);
}
