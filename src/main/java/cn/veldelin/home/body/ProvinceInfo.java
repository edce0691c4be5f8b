package cn.veldelin.home.body;

/**
 * One province of FishPlaceEditAty's picker lists; the screen keeps the list and reads no member of it.
 */
public class ProvinceInfo {
}
