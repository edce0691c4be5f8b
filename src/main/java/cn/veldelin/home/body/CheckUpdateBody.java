/*
 * Holds update-check data: a number, a version id, a log text, an enforce value, a type and a URI.
 * All are Strings with plain accessors and no parsing.
 */
package cn.veldelin.home.body;

public class CheckUpdateBody {
    private String no;
    private String versionId;
    private String log;
    /**
     * Text rather than boolean, so deciding whether an update is forced means comparing this
     * string with equals; a null value matches nothing.
     */
    private String enforce;
    private String type;
    private String uri;
    /**
     * no is returned exactly as set; ordering versions by it as text can misrank them, since "10"
     * sorts before "9".
     */
    public String getNo() {
        return no;
    }
    public void setNo(String no) {
        this.no = no;
    }
    public String getVersionId() {
        return versionId;
    }
    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }
    public String getLog() {
        return log;
    }
    public void setLog(String log) {
        this.log = log;
    }
    public String getEnforce() {
        return enforce;
    }
    public void setEnforce(String enforce) {
        this.enforce = enforce;
    }
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public String getUri() {
        return uri;
    }
    public void setUri(String uri) {
        this.uri = uri;
    }
}
