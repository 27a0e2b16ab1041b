package unnamed;

/**
 * How a query's result is read: ListNode, as a list of entities keyed by id.
 */
public enum NodeType {
    ListNode
}
