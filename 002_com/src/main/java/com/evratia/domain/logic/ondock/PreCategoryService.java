/*
 * Declares no methods, so PreCategoryImpl's operations are reachable only through the class type.
 */
package com.evratia.domain.logic.ondock;

public interface PreCategoryService {

}
