/*
 * Declares an empty type with no fields or methods.
 */
package cn.veldelin.home.body;

public class CollectionPostImageBody {
}
