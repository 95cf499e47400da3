/*
 * A member with an id, a name and a raw set of roles. Equality rests on the name, while ordering
 * uses the id, then the kind of member, then the name. getRoles(String) filters the role set,
 * whose elements are treated as Category objects, by id.
 */
package clt.oasis.server.auth.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.commons.lang.builder.ToStringBuilder;

public class Member implements Serializable, Comparable, IResource{
	
	static final long serialVersionUID = 6450117877405074989L;

	private String id;
	private String name;
	private Set roles;

	public Member() {

	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public Set getRoles() {
		return roles;
	}

	public void setRoles(Set r) {
		roles = r;
	}

	
	public String toString(){
		return ToStringBuilder.reflectionToString(this);
	}
	public boolean equals(Object other) {

		// Equality and hashCode both use only the name, so members with different ids but the same
		// name are equal; a member with a null name equals nothing and hashes to -1.
		if (name == null) return false;
		if (! (other instanceof Member)) return false;
		Member castOther = (Member) other;
		return getName().equals(castOther.getName());
	}

	public int hashCode() {
		if (name == null) return -1;
		return name.hashCode();
	}
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	public int compareTo(Object o){
		Member member = (Member)o;
		// Equal ids compare as 0 before any type check. Otherwise a Group sorts ahead of a User,
		// so a User named "amy" compared with a Group named "zeta" returns 1 despite the names.
		// Two members of the same kind fall back to name order.
		if(this.getId().equals(member.getId())){
			return 0;
		}else{
			if(member instanceof Group && this instanceof User){
				return 1;
			}else if(member instanceof User && this instanceof Group){
				return -1;
			}else{
				return this.getName().compareTo(member.getName());
			}
		}
	}
	/**
	 * This method returns all the roles whose id matches the given category id
	 * @param id - the category id.
	 * @return the roles belonging to the category id.
	 */
	public Set getRoles(String id){
		// Returns a new set on each call, so changing it leaves roles untouched; roles must have
		// been set first.
		HashSet set = new HashSet();
		for(Iterator it = this.roles.iterator();it.hasNext();){
			Category rol = (Category)it.next();
			if(rol.getId().equals(id)){
				set.add(rol);
			}
		}
		return set;
	}
}
