package com.evratia.rmi.dao.tlc;

/*
 * YTPooling 함수 용 Dao Class
 *
 */
public interface YTPoolingDao {
    
}
