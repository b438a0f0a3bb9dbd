/*
 * Holds one integer id; the no-argument constructor leaves it at 0, and the other constructor sets
 * it directly.
 */
package com.quavitia.frame.dept.bean;

public class ClearBean {
     private int clearId;

     public ClearBean(){

     }

     public ClearBean(int clearId){
         this.clearId = clearId;
     }
    public int getClearId() {
        return clearId;
    }

    public void setClearId(int clearId) {
        this.clearId = clearId;
    }


}
