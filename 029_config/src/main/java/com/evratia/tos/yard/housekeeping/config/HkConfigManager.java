/*
 * Declares the calls that create, remove and look up HkConfig entries; removal takes strings,
 * while single lookup goes by service id.
 */
package com.evratia.tos.yard.housekeeping.config;

import java.util.List;

public interface HkConfigManager {
    void createHkConfig(HkConfig config);
    
    void createHkConfigs(List<HkConfig> configs);
    
    void removeHkConfig(String config);
    
    void removeHkconfigs(List<String> configs);
    
    HkConfig getHkConfig(String serviceId);
    
    List<HkConfig> getAllHkConfigs();
}
