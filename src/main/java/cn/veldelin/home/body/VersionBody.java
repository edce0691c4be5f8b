/*
 * Holds a version record of seven string fields with plain getters and setters and no parsing or
 * checks.
 */
package cn.veldelin.home.body;

/**
 * 版本body
 */
public class VersionBody {

    /**
     * Every field, enforce and upd included, is a String, so callers compare the text or parse it
     * themselves; unset fields read back as null.
     */
    private String no;
    private String enforce;
    private String log;
    private String type;
    /**
     * uri is stored as given, and nothing here checks its form.
     */
    private String uri;
    private String versionId;
    private String upd;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getEnforce() {
        return enforce;
    }

    public void setEnforce(String enforce) {
        this.enforce = enforce;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpd() {
        return upd;
    }

    public void setUpd(String upd) {
        this.upd = upd;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }
}
