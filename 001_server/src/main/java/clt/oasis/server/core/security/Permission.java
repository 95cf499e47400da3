package clt.oasis.server.core.security;

import java.io.Serializable;

/**
 * 사용자 정보를 보관하는 클래스, 디렉토리나 파일에 사용한다.
 */
public class Permission implements Serializable {
    private static final long serialVersionUID = 5995974408079266990L;
    
    /* 권한에 대한 bit mask */
    public static final int READ = 1;
    public static final int WRITE = 1 << 1;
    
    public static final int OWNER_SHIFT = 0;
    public static final int GROUP_SHIFT = 1 << 1;
    public static final int ALL_SHIFT = 1 << 2;
    
    public static final int OWNER_READ = (READ << OWNER_SHIFT);
    public static final int OWNER_WRITE = (WRITE << OWNER_SHIFT);
    public static final int OWNER_RW = OWNER_READ | OWNER_WRITE;
    
    public static final int GROUP_READ = (READ << GROUP_SHIFT);
    public static final int GROUP_WRITE = (WRITE << GROUP_SHIFT);
    public static final int GROUP_RW = GROUP_READ | GROUP_WRITE;
    
    public static final int ALL_READ = (READ << ALL_SHIFT);
    public static final int ALL_WRITE = (WRITE << ALL_SHIFT);
    public static final int ALL_RW = ALL_READ | ALL_WRITE;
    
    public static final int STICKY_BIT = 1 << 6;
    
    private String group;
    private int mode;
    private String owner;
    
    /**
     * permission mode bit flag를 문자열로 바꾼다.
     * @param mode mode flag
     * @return permission mode string
     */
    public static String getModeString(int mode) {
        StringBuffer buf = new StringBuffer();
            buf.append((mode & READ) != 0 ? 'r' : '-')
                .append((mode & WRITE) != 0 ? 'w' : '-')
                .append((mode & (READ<<GROUP_SHIFT)) != 0 ? 'r' : '-')
                .append((mode & (WRITE<<GROUP_SHIFT)) != 0 ? 'w' : '-')
                .append((mode & (READ<<ALL_SHIFT)) != 0 ? 'r' : '-')
                .append((mode & (WRITE<<ALL_SHIFT)) != 0 ? 'w' : '-');
            
            if ((mode & STICKY_BIT) != 0)
                buf.append('t');
            
            return buf.toString();
    }
    
    /**
     * 퍼미션 객체를 생성한다.
     * @param owner 오너
     * @param group 그룹
     * @param mode 퍼미션 mode
     */
    public Permission(String owner, String group, int mode) {
        setOwner(owner);
        setGroup(group);
        setMode(mode);
    }
    
    /**
     * 접근 권한이 있는지 검사한다.
     * 1. ALL 에 대한 permission을 검사한다.
     * 2. Group에 대한 permission을 검사한다.
     * 3. Owner에 대한 permission을 검사한다.
     * @param mask READ/WRITE
     * @param user 접근하고자 하는 사용자
     * @return 권한이 있으면 <code>true</code>, 아니면 <code>false</code>.
     * @throws NullPointerException <code>null</code> 값을 지정한 경우
     */
    public boolean checkAccess(int mask, UserPrincipal user) {
        /* 다른 사람에 대한 access mode를 검사한다. */
        if ((mode & (mask << ALL_SHIFT)) == (mask << ALL_SHIFT)) {
            return true;
        }
        
        /* group에 대한 access mode를 검사한다. */
        if (group.equals(user.getGroup()) && (mode & (mask << GROUP_SHIFT)) == (mask << GROUP_SHIFT)) {
            return true;
        }
        
        /* owner에 대한 access mode를 검사한다. */
        if (owner.equals(user.getID()) && (mode & (mask << OWNER_SHIFT)) == (mask << OWNER_SHIFT)) {
            return true;
        }
        
        return false;
    }
    
    /**
     * 그룹을 가져온다.
     * @return 그룹
     */
    public String getGroup() {
        return group;
    }
    
    /**
     * ACL(Access Control List)을 가져온다.
     * @return ACL
     */
    public int getMode() {
        return mode;
    }
    
    /**
     * ACL(Access Control List)을 가져온다.
     * @return ACL 문자열
     */
    public String getModeString() {
        return getModeString(mode);
    }
    
    /**
     * 오너를 가져온다.
     * @return 오너
     */
    public String getOwner() {
        return owner;
    }
    
    /**
     * 그룹을 설정한다.
     * @param group
     * @throws IllegalArgumentException <code>null</code> 값을 지정한 경우
     */
    public void setGroup(String group) {
        if (group == null)
            throw new IllegalArgumentException();
        
        this.group = group;
    }
    
    public void setMode(int mode) {
        this.mode = mode;
    }
    
    /**
     * 
     * @param owner
     * @throws IllegalArgumentException <code>null</code> 값을 지정한 경우
     */
    public void setOwner(String owner) {
        if (owner == null)
            throw new IllegalArgumentException();
        
        this.owner = owner;
    }
    
    /**
     * Permission 정보를 문자열로 만든다.
     */
    public String toString() {
        return new StringBuffer().append(getClass().getName()).append("[mode=").append(getModeString()).append(",owner=").append(owner).append(",group=").append(group).append("]").toString();
    }

}
