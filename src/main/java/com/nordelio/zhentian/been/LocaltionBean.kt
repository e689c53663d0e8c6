/*
 * Equality, hashing and copy use only id, because province_id and city_id are declared outside the
 * constructor.
 */
package com.nordelio.zhentian.been

data class LocaltionBean (var id:String?){
    var province_id:String?=null
    var city_id:String?=null
}
