/*
 * Gson-mapped profile data: each SerializedName binds a capitalised JSON key to a property. BOP
 * and langId have no annotation, so they match JSON keys spelled exactly like those property
 * names.
 */
package app.igen.spectrum.data.responseModels

import com.google.gson.annotations.SerializedName

data class SocialData(@SerializedName("FullName") var fullName: String?,
                      var BOP: String?,
                      @SerializedName("Gender") var gender: String?,
                      @SerializedName("GenderId") var genderId: Int?,
                      @SerializedName("Country") var country: String?,
                      @SerializedName("CountryId") var countryId: Int?,
                      @SerializedName("PhoneNumber") var phoneNumber: String?,
                      @SerializedName("CityID") var cityID: Int?,
                      @SerializedName("City") var city: String?,
                      var langId: String?,
                      @SerializedName("Badges") var badges: MutableMap<String, Any> = LinkedHashMap<String, Any>()
)
