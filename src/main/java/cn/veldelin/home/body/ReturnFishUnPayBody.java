/*
 * Declares an empty type with no fields, methods or behaviour.
 */
package cn.veldelin.home.body;

public class ReturnFishUnPayBody {
}
