/*
 * Lists six query filter kinds: equality, start, end, range, ordering and none.
 */
package unnamed;

public enum QueryFilter {
    equalsTo,
    startAt,
    endAt,
    rangeAt,
    orderBy,
    none
}
