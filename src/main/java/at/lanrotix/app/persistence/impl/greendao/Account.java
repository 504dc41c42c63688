/*
 * Plain holder for one ACCOUNT row, with a field, getter and setter per column and no logic of its
 * own. identifier and token are the only columns marked not-null, so both must be set before the
 * row is saved; every other field, id included, may stay null. age is a boxed Integer, so an
 * unknown age is null rather than 0.
 */
package at.lanrotix.app.persistence.impl.greendao;

/**
 * Entity mapped to table "ACCOUNT".
 */
public class Account {

    private Long id;
    /** Not-null value. */
    private String identifier;
    private String firstName;
    private String lastName;
    /** Not-null value. */
    private String token;
    private String email;
    private String phoneNumber;
    private String nickname;
    private Integer age;
    private String country;
    private String authenticationCode;

    /**
     * Leaves every field null, identifier and token included, so a caller using this constructor
     * must set both before saving.
     */
    public Account() {
    }

    /**
     * Arguments follow field order; most are Strings, so swapping two, such as firstName and
     * lastName, still compiles and silently stores each value in the other column.
     */
    public Account(Long id, String identifier, String firstName, String lastName, String token, String email, String phoneNumber, String nickname, Integer age, String country, String authenticationCode) {
        this.id = id;
        this.identifier = identifier;
        this.firstName = firstName;
        this.lastName = lastName;
        this.token = token;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.nickname = nickname;
        this.age = age;
        this.country = country;
        this.authenticationCode = authenticationCode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** Not-null value. */
    public String getIdentifier() {
        return identifier;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /** Not-null value. */
    public String getToken() {
        return token;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setToken(String token) {
        // Nothing here rejects null; the not-null rule only comes into play once the row is
        // written to the database.
        this.token = token;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getAuthenticationCode() {
        return authenticationCode;
    }

    public void setAuthenticationCode(String authenticationCode) {
        this.authenticationCode = authenticationCode;
    }

}
