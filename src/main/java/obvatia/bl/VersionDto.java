/*
 * Carries one version string, fixed at construction and only read afterwards.
 */
package obvatia.bl;

public class VersionDto {

    private final String version;

    public VersionDto(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }
}
