/*
 * Declares no fields or methods, so its instances carry no data.
 */
package cn.veldelin.home.body;

public class PersonalHomePageRecordChildBody {
}
