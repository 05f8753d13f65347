/*
 * Holds one parameter entry: its type id and type name plus its own code and name. All are strings
 * behind snake_case accessors such as p_type_id and p_code that only assign and return.
 */
package com.solteto.teacher.model.json.bean;

public class ParamInfo {

    private String pTypeId;

    private String pTypeName;

    private String pCode;

    private String pName;

    public void setP_type_id(String pTypeId) {
        this.pTypeId = pTypeId;
    }

    public void setP_type_name(String pTypeName) {
        this.pTypeName = pTypeName;
    }

    public void setP_code(String pCode) {
        this.pCode = pCode;
    }

    public void setP_name(String pName) {
        this.pName = pName;
    }

    public String getP_type_id() {
        return pTypeId;
    }

    public String getP_type_name() {
        return pTypeName;
    }

    public String getP_code() {
        return pCode;
    }

    public String getP_name() {
        return pName;
    }

}
