package com.quavitia.frame.dept.domain;

/**
 * GetDomainInfoByUserCode 的返回。代码中只作为 Observable 的类型参数使用，
 * 没有读取任何字段，所以这里不声明字段。
 */
public class GetDomainInfoBean {
}
