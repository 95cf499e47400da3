/*
 * Declares per-user authorization storage: batch insert, deletion of all rows of one user, and
 * lookup by one or several user ids.
 */
package clt.oasis.server.admin.dao;

import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;

public interface AuthDao {

    void insertAuth(List authList);

    void deleteAllAuth(String userId);

    Map selectAllAuth(String[] userId);

    List getUserAuth(String userId) throws DataAccessException;
}
