package app.igen.spectrum.data.responseModels

/**
 * When Badges is omitted at construction it starts empty, keeping insertion order; every other
 * field may be null.
 */
data class SocialData(var FullName: String?,
                      var BOP: String?,
                      var Gender: String?,
                      var GenderId: Int?,
                      var Country: String?,
                      var CountryId: Int?,
                      var PhoneNumber: String?,
                      var CityID: Int?,
                      var City: String?,
                      var langId: String?,
                      var Badges: Map<String, Any> = LinkedHashMap<String, Any>()
)
