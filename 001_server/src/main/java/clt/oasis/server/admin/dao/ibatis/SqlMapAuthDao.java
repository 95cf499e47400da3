/*
 * Stores and reads per-user authorization rows through iBATIS mapped statements, with Spring's
 * SqlMapClientDaoSupport supplying the template. Inserts go as one JDBC batch, and deletion clears
 * every row of a user. Reads return either one user's rows or a map of row lists keyed by user id.
 */
package clt.oasis.server.admin.dao.ibatis;

import clt.oasis.server.admin.dao.AuthDao;
import clt.oasis.server.admin.model.AuthDTO;

import com.ibatis.sqlmap.client.SqlMapClient;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;



public class SqlMapAuthDao
    extends SqlMapClientDaoSupport implements AuthDao {
    private final Log logger = LogFactory.getLog(this.getClass());

    public SqlMapAuthDao() {
        super();
    }

    public void deleteAllAuth(String userId) {
        getSqlMapClientTemplate().delete("deleteAllAuth", userId);
    }


    /**
     * Queues one insertAuth per AuthDTO between startBatch and executeBatch so they are sent
     * together, and rethrows a checked SQLException unchecked. Each element must be an AuthDTO or
     * the cast fails.
     */
    public void insertAuth(List authList) {
        SqlMapClient sqlMap = this.getSqlMapClientTemplate().getSqlMapClient();
        try {
            sqlMap.startBatch();
            int i;
            AuthDTO dto = null;
            for (i = 0; i < authList.size(); i++) {
                dto = (AuthDTO) authList.get(i);
                sqlMap.insert("insertAuth", dto);
            }
            sqlMap.executeBatch();
        }
        catch (SQLException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Runs selectAllAuth once per id. For example {"a","b"} gives {a=[rows of a], b=[rows of b]},
     * an empty array gives an empty map, and a repeated id keeps a single entry.
     */
    public Map selectAllAuth(String[] userId) {
        Map result = new HashMap();
        List list = null;
        for (int i = 0; i < userId.length; i++) {
            list = getSqlMapClientTemplate().queryForList(
                "selectAllAuth", userId[i]);
            result.put(userId[i], list);
        }
        return result;
    }

    public List getUserAuth(String userId)
        throws DataAccessException {
        return getSqlMapClientTemplate().queryForList("selectAllAuth", userId);
    }
}
