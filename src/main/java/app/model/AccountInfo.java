/*
 * Holds the signed-in account's type, id, verified flag, region, email and country. Each field is
 * written only through its own setter, and the class has no getters or logic of its own.
 */
package app.model;

/** The signed-in account handed to the game as JSON. */
public class AccountInfo {
    private String type;
    private String id;
    private boolean verified;
    private String region;
    private String email;
    private String country;

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
