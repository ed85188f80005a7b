/*
 * Adds nothing to BaseResponseBean, so it carries only what that base type declares.
 */
package com.milarix.recruitandstudents.Bean;

import com.milarix.recruitandstudents.base.BaseResponseBean;

public class DZGZResponse extends BaseResponseBean {
}
