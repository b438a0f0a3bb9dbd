/*
 * Serializable holder for a user's name, position, department, group path and user type strings,
 * with plain getters and setters and no validation or derived values.
 */
package com.quavitia.frame.dept.myj;

import java.io.Serializable;

public class UserBean  implements Serializable {
    private String UserName;
    private String PositionLevel;
    private String PosiName;
    private String DeptName;
    private String GroupPath;
    private String RealDeptName;
    private String UserTypeName;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        this.UserName = userName;
    }

    public String getUserTypeName() {
        return UserTypeName;
    }

    public void setUserTypeName(String userTypeName) {
        UserTypeName = userTypeName;
    }
    /**
     * RealDeptName is stored apart from DeptName; nothing here derives one from the other, so each
     * must be set separately.
     */
    public String getRealDeptName() {
        return RealDeptName;
    }

    public void setRealDeptName(String realDeptName) {
        RealDeptName = realDeptName;
    }

    public String getGroupPath() {
        return GroupPath;
    }

    public void setGroupPath(String groupPath) {
        GroupPath = groupPath;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }

    public String getPosiName() {
        return PosiName;
    }

    public void setPosiName(String posiName) {
        PosiName = posiName;
    }

    public String getPositionLevel() {
        return PositionLevel;
    }

    public void setPositionLevel(String positionLevel) {
        PositionLevel = positionLevel;
    }
}
