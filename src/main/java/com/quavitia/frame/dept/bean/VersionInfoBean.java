/*
 * Holds a result with a total count, two untyped slots, an untyped list and a typed list of
 * ObjectListBean records, each of which links to a ChangeTrackerBean that in turn holds four
 * nested beans. There is no logic: accessors pass values straight through, so every reference
 * reads null until set and TotalCount reads 0. TotalCount is stored apart from ObjectList, and
 * nothing keeps it equal to the list size.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

public class VersionInfoBean {

    private Object SumResult;
    private int TotalCount;
    private Object Tag;
    /**
     * Declared List<?>, so setEntityList accepts a list of any element type, elements read back
     * only as Object, and nothing but null can be added through this wildcard type.
     */
    private List<?> EntityList;
    private List<ObjectListBean> ObjectList;

    public Object getSumResult() {
        return SumResult;
    }

    public void setSumResult(Object SumResult) {
        this.SumResult = SumResult;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public Object getTag() {
        return Tag;
    }

    public void setTag(Object Tag) {
        this.Tag = Tag;
    }

    public List<?> getEntityList() {
        return EntityList;
    }

    public void setEntityList(List<?> EntityList) {
        this.EntityList = EntityList;
    }

    public List<ObjectListBean> getObjectList() {
        return ObjectList;
    }

    public void setObjectList(List<ObjectListBean> ObjectList) {
        this.ObjectList = ObjectList;
    }

    public static class ObjectListBean {

        /**
         * $id is a legal Java identifier because Java allows $ in names, and under JavaBeans rules
         * get$id exposes a property named "$id"; ChangeTrackerBean has its own separate field of
         * the same name.
         */
        private String $id;
        private int Id;
        private String AppVerNo;
        private String Sketch;
        private String OpUser;
        /**
         * OpDate is kept as a String and never parsed here, so any format or an empty value is
         * stored as given, and callers that compare dates must parse it themselves.
         */
        private String OpDate;
        private String Context;
        private ChangeTrackerBean ChangeTracker;

        public String get$id() {
            return $id;
        }

        public void set$id(String $id) {
            this.$id = $id;
        }

        /**
         * Id is an int and $id a String; the two are stored independently and nothing ties one to
         * the other.
         */
        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getAppVerNo() {
            return AppVerNo;
        }

        public void setAppVerNo(String AppVerNo) {
            this.AppVerNo = AppVerNo;
        }

        public String getSketch() {
            return Sketch;
        }

        public void setSketch(String Sketch) {
            this.Sketch = Sketch;
        }

        public String getOpUser() {
            return OpUser;
        }

        public void setOpUser(String OpUser) {
            this.OpUser = OpUser;
        }

        public String getOpDate() {
            return OpDate;
        }

        public void setOpDate(String OpDate) {
            this.OpDate = OpDate;
        }

        public String getContext() {
            return Context;
        }

        public void setContext(String Context) {
            this.Context = Context;
        }

        public ChangeTrackerBean getChangeTracker() {
            return ChangeTracker;
        }

        public void setChangeTracker(ChangeTrackerBean ChangeTracker) {
            this.ChangeTracker = ChangeTracker;
        }

        public static class ChangeTrackerBean {

            private String $id;
            /**
             * State is a plain int with no range check and no named constants in this class.
             */
            private int State;
            private ObjectsRemovedFromCollectionPropertiesBean ObjectsRemovedFromCollectionProperties;
            private OriginalValuesBean OriginalValues;
            private ExtendedPropertiesBean ExtendedProperties;
            private ObjectsAddedToCollectionPropertiesBean ObjectsAddedToCollectionProperties;

            public String get$id() {
                return $id;
            }

            public void set$id(String $id) {
                this.$id = $id;
            }

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public ObjectsRemovedFromCollectionPropertiesBean getObjectsRemovedFromCollectionProperties() {
                return ObjectsRemovedFromCollectionProperties;
            }

            public void setObjectsRemovedFromCollectionProperties(ObjectsRemovedFromCollectionPropertiesBean ObjectsRemovedFromCollectionProperties) {
                this.ObjectsRemovedFromCollectionProperties = ObjectsRemovedFromCollectionProperties;
            }

            public OriginalValuesBean getOriginalValues() {
                return OriginalValues;
            }

            public void setOriginalValues(OriginalValuesBean OriginalValues) {
                this.OriginalValues = OriginalValues;
            }

            public ExtendedPropertiesBean getExtendedProperties() {
                return ExtendedProperties;
            }

            public void setExtendedProperties(ExtendedPropertiesBean ExtendedProperties) {
                this.ExtendedProperties = ExtendedProperties;
            }

            public ObjectsAddedToCollectionPropertiesBean getObjectsAddedToCollectionProperties() {
                return ObjectsAddedToCollectionProperties;
            }

            public void setObjectsAddedToCollectionProperties(ObjectsAddedToCollectionPropertiesBean ObjectsAddedToCollectionProperties) {
                this.ObjectsAddedToCollectionProperties = ObjectsAddedToCollectionProperties;
            }

            /**
             * These four classes declare no fields, so an instance carries no data; they only give
             * the ChangeTrackerBean fields a type, and content placed on them elsewhere has no
             * field here to be kept in.
             */
            public static class ObjectsRemovedFromCollectionPropertiesBean {
            }

            public static class OriginalValuesBean {
            }

            public static class ExtendedPropertiesBean {
            }

            public static class ObjectsAddedToCollectionPropertiesBean {
            }
        }
    }
}
