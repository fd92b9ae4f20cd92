/*
 * Shows a Google map on which the user places markers, either through map listeners or by typing a
 * place name that is geocoded to its first match. The Done button is enabled once enough markers
 * exist: one for the location and map modes, two for the route modes. The factory sets the
 * context, config and flags before the view is built. onCreateView then wires the UI and requests
 * the map asynchronously, and setupMap attaches the map listeners once location permission is
 * held. In the route modes, two markers trigger a directions request whose step polylines are
 * decoded and drawn, and saveLocation writes the collected parameters into the shared template
 * data and submits them.
 */
package app.igen.spectrum.maps

import app.igen.spectrum.data.UserDataKt.getUserInfo
import app.igen.spectrum.data.BackendCommunicationControllerKt.getAPI
import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import app.igen.spectrum.R
import app.igen.spectrum.data.ManifestController

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.JsonObject

import app.alert.sheet.AnimatorEndAction
import app.alert.sheet.ViewCapture
import app.action.LinkSubmitHelper
import app.action.TemplateViewCallbacks
import app.dashboard.hideKeyboard

import app.maps.callbacks.EditMarkerInfoWindowListener
import app.maps.callbacks.RemoveMarkerInfoWindowListener
import app.maps.callbacks.AddMarkerOnMapClickListener
import app.maps.callbacks.MapsReadyCallback

import org.json.JSONObject

import pub.devrel.easypermissions.EasyPermissions

import java.io.IOException
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale

/**
 * A simple [Fragment] subclass.
 * Use the [MapsFragment.create] factory method to
 * create an instance of this fragment.
 */
class MapsFragment : Fragment(), OnMapReadyCallback, View.OnClickListener, GoogleMap.OnInfoWindowClickListener,
    GoogleMap.OnInfoWindowLongClickListener {

    /**
     * Assigned only by the factory's create, and onCreateView reads it first, so a fragment built
     * any other way throws on first access because the property is lateinit.
     */
    private lateinit var mContext: Context
    /**
     * Supplies mapsType, which picks every branch below, and title, which onCreateView
     * dereferences with !!; both config and its title must be non-null before the view is created.
     */
    @JvmField
    var config: MapsTemplateParams? = null
    @JvmField
    var fragmentCreation: TemplateViewCallbacks? = null
    /**
     * When false, onCreateView reveals the map, back and Done controls and takes themeColor from
     * the manifest, and onResume runs the intro fade and scale animations.
     */
    @JvmField
    var skipIntro: Boolean = false;
    @JvmField
    var googleMap: GoogleMap? = null
    /**
     * Position of the most recent successful geocoding search; each new match overwrites it.
     */
    private var mLatlng: LatLng? = null
    private var addressList: List<Address> = ArrayList()
     /**
      * Collects the position of every marker added through addMarker or a search; the local vals
      * named markerOptions in those methods shadow this field, so they reach it as
      * this.markerOptions or by the bare name only where no local exists.
      */
     val markerOptions: LatLngBounds.Builder = LatLngBounds.builder()
    private var locationManager : LocationManager? = null
    @JvmField
    var routeLine : Polyline? = null
    /**
     * Rebuilt from scratch by RouteCallback on every successful directions response.
     */
    private var polylineOptions : PolylineOptions? = null
    private lateinit var mLabelEditText: EditText
    private var infoWindowView: View? = null
    /**
     * Stays 0 when skipIntro is set, otherwise it is parsed from the manifest's hex colour; it is
     * applied to the top bar background and the Done button text.
     */
    @JvmField
    var themeColor: Int = 0
    /**
     * These start as null and stay null until a GPS read finds a last known fix.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null
    /**
     * Order matters: in the route modes the first two entries are the origin and destination sent
     * to the directions request.
     */
    @JvmField
    var markerList = ArrayList<Marker>()
    /**
     * Used as the camera zoom in setupMap and saved into parameters by saveLocation.
     */
    @JvmField
    var zoomLevel: Float = 14f

    /**
     * Drops a marker with placeholder title and snippet at the given point, pans the camera there,
     * records it, and refreshes the Done button; googleMap must already be assigned by onMapReady
     * or the !! throws.
     */
    fun addMarker(latitudeLongitude: LatLng) {
        val markerOptions = googleMap!!.addMarker(
            MarkerOptions()
                .position(latitudeLongitude)
        )
        markerOptions?.title = "Add Title"
        markerOptions?.snippet = "Subtitle"
        this.markerOptions.include(markerOptions!!.position)
        val location = CameraUpdateFactory.newLatLng(latitudeLongitude)
        googleMap!!.animateCamera(location)
        markerList.add(markerOptions)
        // Only ROUTE draws from here, not ACTION_ROUTE; drawRouteIfReady acts only when exactly
        // two markers exist.
        if (config?.mapsType == MapsType.ROUTE) drawRouteIfReady()
        updateDoneButton()
    }

    /**
     * Handles the search add buttons: each path geocodes the typed text to at most one address,
     * adds a marker there, and clears the field, with a toast on no match or no network.
     */
    override fun onClick(view: View) {

        // ACTION_ROUTE searches only while fewer than two markers exist; with two it matches
        // neither branch, so a tap only reruns updateDoneButton.
        if (config?.mapsType == MapsType.ROUTE || (config?.mapsType == MapsType.ACTION_ROUTE && markerList.size < 2)) {    //for route (Two fields for edit text)

            val editText: EditText
            // Any view other than the second add button, including the first add button, reads the
            // first field ("from").
            if (view == (getView()?.findViewById<TextView>(R.id.maps_second_edit_text_add_btn))) {
                editText = requireView().findViewById(R.id.maps_second_edit_text)
            } else {
                editText = requireView().findViewById(R.id.maps_first_edit_text)
            }

            // Dimmed up front; updateDoneButton at the end of onClick restores it if the marker
            // count still qualifies.
            requireView().findViewById<MaterialButton>(R.id.btn_feeds_Done).setAlpha(0.6f)

            if (isNetworkAvailable(activity as AppCompatActivity)) {
                val geocoder = Geocoder(getActivity())
                // An IOException from the geocoder becomes an empty list, so the user sees
                // "Location not found" instead of a crash.
                addressList = try {
                    geocoder.getFromLocationName(editText.text.toString(), 1)
                } catch (e: IOException) {
                    ArrayList<Address>()
                }

                if (addressList.size > 0) {
                    val address: Address = addressList[0]
                    mLatlng = LatLng(address.latitude, address.longitude)

                    val markerOptions = googleMap!!.addMarker(
                        MarkerOptions()
                            .position(mLatlng!!)
                    )
                    markerOptions?.title = getString(R.string.add_title)
                    markerOptions?.snippet = getString(R.string.subtitle)
                    this.markerOptions.include(markerOptions!!.position)
                    val location = CameraUpdateFactory.newLatLng(mLatlng!!)
                    googleMap?.animateCamera(location)
                    markerList.add(markerOptions)

                    // Unlike addMarker, this runs in both ROUTE and ACTION_ROUTE; with a third
                    // ROUTE marker the size is 3, so no new directions are requested.
                    drawRouteIfReady()

                } else {
                    (Toast.makeText(mContext, "Location not found", Toast.LENGTH_SHORT)).show()
                }

            } else {
                (Toast.makeText(mContext, "Please turn on internet", Toast.LENGTH_SHORT)).show()
            }

            // The field is cleared and the keyboard hidden whether or not the search succeeded.
            editText.setText("")
            editText.clearFocus()
            requireView().hideKeyboard()

        }  else if (config?.mapsType == MapsType.LOCATION || config?.mapsType == MapsType.MAP || config?.mapsType == MapsType.ACTION_MAP) {        //for location(One field for edit text)

            // The location and map modes always read only the first field, since the second
            // container is hidden for them.
            if (isNetworkAvailable(activity as AppCompatActivity)) {
                val geocoder = Geocoder(getActivity())
                var editText = getView()?.findViewById<EditText>(R.id.maps_first_edit_text)

                addressList = try {
                    geocoder.getFromLocationName(editText?.text.toString(), 1)
                } catch (e: IOException) {
                    ArrayList<Address>()
                }

                if (addressList.size > 0) {
                    val address: Address = addressList[0]
                    mLatlng = LatLng(address.latitude, address.longitude)

                    val marker = googleMap!!.addMarker(
                        MarkerOptions()
                            .position(mLatlng!!)
                    )

                    marker?.title = getString(R.string.add_title)
                    marker?.snippet = getString(R.string.subtitle)
                    markerOptions.include(marker!!.position)
                    val location = CameraUpdateFactory.newLatLng(mLatlng!!)
                    googleMap!!.animateCamera(location)
                    markerList.add(marker)
                } else {
                    (Toast.makeText(mContext, "Location not found", Toast.LENGTH_SHORT)).show()
                }
            } else {
                (Toast.makeText(mContext, "Please turn on internet", Toast.LENGTH_SHORT)).show()
            }

            requireView().findViewById<EditText>(R.id.maps_first_edit_text).setText("")
            requireView().hideKeyboard()

        }
        updateDoneButton()
    }

    /**
     * Builds the layout, forwards onCreate to the MapView, and configures the hints, images and
     * listeners by mapsType; mContext and config must already be set by create.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        locationManager = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

        val view = inflater.inflate(
            R.layout.fragment_maps, container, false
        )

        val mapView =  view.findViewById<MapView>(R.id.mapView)
        // MapView needs the host's lifecycle forwarded: onCreate here, onResume from onResume or
        // loadCurrentLocation, onPause in onPause, and onDestroy in onDestroyView.
        mapView.onCreate(savedInstanceState)

        // The map arrives later; until onMapReady assigns googleMap, any path using googleMap!!
        // throws.
        view.findViewById<MapView>(R.id.mapView).getMapAsync(MapsReadyCallback(this))

        if (!skipIntro){
            view.findViewById<MapView>(R.id.mapView).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.maps_image).visibility = View.GONE
            view.findViewById<ImageView>(R.id.btn_maps_back).visibility = View.VISIBLE
            view.findViewById<MaterialButton>(R.id.btn_feeds_Done).visibility = View.VISIBLE
            themeColor = Color.parseColor(ManifestController.shared.manifest?.hex_color_schema)

        }else{
            themeColor = 0
        }

        // Runs after the skipIntro branch, so the intro image is visible in both cases; onResume
        // fades its alpha to 0 only when skipIntro is false.
        view.findViewById<ImageView>(R.id.maps_image).visibility = View.VISIBLE
        view.findViewById<RelativeLayout>(R.id.top_bar_map).setBackgroundColor(themeColor)
        mLabelEditText = view.findViewById(R.id.maps_temp_edit_text_title)
        // Prefills the editable label with the template title; saveLocation later submits whatever
        // text the label then holds.
        mLabelEditText.setText(config?.title!!)

        infoWindowView = getLayoutInflater().inflate(R.layout.fragment_maps__infowindow_fragment,
            null)

        // The Done button starts dimmed because no markers exist yet; updateDoneButton is what
        // raises it.
        view.findViewById<MaterialButton>(R.id.btn_feeds_Done).setAlpha(0.6f)
        view.findViewById<MaterialButton>(R.id.btn_feeds_Done).setTextColor(themeColor)

        // The route modes show the second search row, labelled "from" and "to"; only these modes
        // get a click listener on the second add button.
        if (config?.mapsType == MapsType.ROUTE || config?.mapsType == MapsType.ACTION_ROUTE) {
            view.findViewById<LinearLayout>(R.id.maps_second_btn_container).visibility = View.VISIBLE
            view.findViewById<EditText>(R.id.maps_first_edit_text).hint = getString(R.string.from)
            view.findViewById<EditText>(R.id.maps_second_edit_text).hint = getString(R.string.to)
            view.findViewById<ImageView>(R.id.maps_image)
                .setImageDrawable(mContext.getDrawable(R.drawable.maps_route))

            view.findViewById<TextView>(R.id.maps_second_edit_text_add_btn).setOnClickListener(this)

        }else  if (config?.mapsType == MapsType.LOCATION || config?.mapsType == MapsType.MAP || config?.mapsType == MapsType.ACTION_MAP) {
            view.findViewById<LinearLayout>(R.id.maps_second_btn_container).visibility = View.GONE
            view.findViewById<EditText>(R.id.maps_first_edit_text).hint = getString(R.string.search_place_address)
            view.findViewById<ImageView>(R.id.maps_image)
                .setImageDrawable(mContext.getDrawable(R.drawable.maps_location))
        }

        // The remaining listeners receive the view or this fragment so they can act on its fields
        // and methods.
        view.viewTreeObserver.addOnGlobalLayoutListener(MapsLayoutListener(view, this))
        view.findViewById<TextView>(R.id.maps_first_edit_text_add_btn).setOnClickListener(this)
        view.findViewById<EditText>(R.id.maps_first_edit_text).addTextChangedListener(FirstEditTextWatcher(view))
        view.findViewById<EditText>(R.id.maps_second_edit_text).addTextChangedListener(SecondEditTextWatcher(view))
        view.findViewById<ImageView>(R.id.map_editText_close1).setOnClickListener(ClearFirstEditClickListener(view))
        view.findViewById<ImageView>(R.id.map_editText_close2).setOnClickListener(ClearSecondEditClickListener(view))
        view.findViewById<MaterialButton>(R.id.btn_feeds_Done).setOnClickListener(MapsSubmitClickListener(this))
        view.findViewById<ImageView>(R.id.btn_maps_back).setOnClickListener(MapsAnimateClickListener(view, this))

        return view
    }

    /**
     * Enables Done only when the marker count suffices: more than one for the route modes, at
     * least one for the others. For example, one marker in ROUTE gives alpha 0.6 and a
     * non-clickable button; a null mapsType changes nothing.
     */
    fun updateDoneButton() {

        when (config?.mapsType) {

            MapsType.ROUTE, MapsType.ACTION_ROUTE -> {

                if (markerList.size > 1) {
                    requireView().findViewById<MaterialButton>(R.id.btn_feeds_Done).setAlpha(1f)
                    requireView().findViewById<MaterialButton>(R.id.btn_feeds_Done).isClickable = true
                } else {
                    requireView().findViewById<MaterialButton>(R.id.btn_feeds_Done).setAlpha(0.6f)
                    requireView().findViewById<MaterialButton>(R.id.btn_feeds_Done).isClickable = false
                }

            }


            MapsType.LOCATION, MapsType.MAP, MapsType.ACTION_MAP -> {

                if (markerList.isNotEmpty()) {
                    requireView().findViewById<MaterialButton>(R.id.btn_feeds_Done).setAlpha(1f)
                    requireView().findViewById<MaterialButton>(R.id.btn_feeds_Done).isClickable = true
                } else {
                    requireView().findViewById<MaterialButton>(R.id.btn_feeds_Done).setAlpha(0.6f)
                    requireView().findViewById<MaterialButton>(R.id.btn_feeds_Done).isClickable = false
                }

            }

            else -> {}
        }

    }

    @SuppressLint("MissingPermission")
    override fun onResume() {

        // Each branch forwards onResume to the MapView exactly once, the first one by way of
        // loadCurrentLocation after reading the last GPS fix.
        if (EasyPermissions.hasPermissions(mContext, *locationPermissions)) {

            loadCurrentLocation()

        } else {
            view?.findViewById<MapView>(R.id.mapView)?.onResume()
        }

        // The intro image fades to alpha 0 over 200 ms, and only when that ends are the back and
        // Done buttons scaled to full size over 200 ms.
        if (!skipIntro) {
            val notificationSwitcher = requireView().findViewById<ImageView>(R.id.maps_image)
            var alpha1 =
                ObjectAnimator.ofFloat(notificationSwitcher, View.ALPHA, 0f).setDuration(200)

            var animatorSet = AnimatorSet()
            animatorSet.playTogether(alpha1)
            animatorSet.setInterpolator(LinearInterpolator())
            animatorSet.addListener(AnimatorEndAction {

                ViewCapture.startScaleAnimation(
                    requireView().findViewById<ImageView>(R.id.btn_maps_back), 1F, 200)

                ViewCapture.startScaleAnimation(
                    requireView().findViewById<MaterialButton>(R.id.btn_feeds_Done), 1F, 200)

            })
            animatorSet.start()
        }

        // The superclass onResume runs after the map and animation setup rather than before it.
        super.onResume()
    }

    override fun onPause() {
        // Forwards the pause to the MapView before the superclass call.
        view?.findViewById<MapView>(R.id.mapView)?.onPause()
        super.onPause()
    }

    /**
     * Reads the last known GPS fix only when the GPS provider is enabled; if it is disabled,
     * latitude and longitude keep their previous values.
     */
    @SuppressLint("MissingPermission")
     fun loadCurrentLocation() {
        locationManager = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            val location = locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)

            latitude = location?.latitude
            longitude = location?.longitude

        }
        // When permission is held or has just been granted, the MapView receives onResume
        // through this method.
        view?.findViewById<MapView>(R.id.mapView)?.onResume()
    }

    /**
     * Stores the map, but the map listeners and camera setup run only if permission is already
     * held; otherwise onRequestPermissionsResult calls setupMap after a grant.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        if (EasyPermissions.hasPermissions(mContext, *locationPermissions)) {
            setupMap()
        }
    }

    override fun onInfoWindowClick(marker: Marker) {
    }

    override fun onInfoWindowLongClick(marker: Marker) {
    }

    @SuppressLint("MissingPermission")
    fun setupMap() {
        // Shows the device's location layer; every caller in this class checks the location
        // permission first.
        googleMap?.isMyLocationEnabled = true
        // This check fails until a location has been read.
        if (latitude != null && longitude != null) {
            // Centres on the stored fix at zoomLevel, then reverse-geocodes it to one address.
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude!!, longitude!!), zoomLevel))
            var addresses: List<Address>? = null
            try {
                val geocoder = Geocoder(mContext, Locale.getDefault())
                // Any exception is swallowed, leaving addresses null, so the user's city and
                // country are simply not updated.
                addresses = geocoder.getFromLocation(
                    latitude!!,
                    longitude!!,
                    1
                )
            } catch (e: Exception) {

            }
            if (!addresses.isNullOrEmpty()) {

                // Copies the locality and country name into the user's social data when socialData
                // is non-null; either value may itself be null.
                getUserInfo().socialData?.city = addresses[0].locality
                getUserInfo().socialData?.country = addresses[0].countryName
            }

        }

        // Map tap and info window listeners are registered whether or not a position is known.
        googleMap?.setOnMapClickListener(AddMarkerOnMapClickListener(this))
        // A tap on an info window goes to the edit listener and a long press goes to the remove
        // listener, both bound to this fragment.
        googleMap?.setOnInfoWindowClickListener(EditMarkerInfoWindowListener(this))
        googleMap?.setOnInfoWindowLongClickListener(RemoveMarkerInfoWindowListener(this))

    }

    /**
     * Requests directions only when exactly two markers exist, using them as origin and
     * destination.
     */
    private fun drawRouteIfReady() {
        if (markerList.size == 2) {
            val point1 = markerList[0].position
            val point2 = markerList[1].position
            requestDirections( point1,  point2)
        }
    }

    /**
     * Builds a Directions web service request from the two coordinates and the key in resources,
     * and hands it to the backend API helper with a RouteCallback that fills routes.
     */
    private fun requestDirections( point1: LatLng, point2: LatLng) {

        val routes: MutableList<List<LatLng>> = ArrayList()
        var requestURL = "https://maps.googleapis.com/maps/api/directions/json?origin=${point1.latitude},${point1.longitude}&destination=${point2.latitude},${point2.longitude}&key=${getString(R.string.google_maps_key)}"

        val callback = RouteCallback(routes, this)
        getAPI().getRouteResponse(requestURL, callback)
    }

    /**
     * Parses the directions response: on status "OK" it takes the first route's first leg, decodes
     * every step's encoded polyline, and joins all the points into one red, 10-wide, clickable
     * geodesic polyline on the map.
     */
    class RouteCallback(val routes: MutableList<List<LatLng>>, private val fragment: MapsFragment
    ) : Function1<Any?, Unit> {
        override fun invoke(it: Any?) {
            // A null response gives a null status, which fails the "OK" check and shows the toast
            // with "null" as the status.
            val obj = it as JSONObject?
            val status = obj?.getString("status")
            if (status == "OK") {
                val steps = obj!!.getJSONArray("routes")
                    .getJSONObject(0).getJSONArray("legs")
                    .getJSONObject(0).getJSONArray("steps")
                for (i in 0 until steps.length()) {
                    val points = steps.getJSONObject(i).getJSONObject("polyline").getString("points")
                    // Steps are decoded in order, so their points chain end to end in the single
                    // polyline built below.
                    routes.add(fragment.decode(points))
                }

                fragment.polylineOptions = PolylineOptions()

                for (i in routes) {
                    fragment.polylineOptions?.addAll(i)
                }

                fragment.polylineOptions?.width(10f)
                fragment.polylineOptions?.color(Color.RED)
                fragment.polylineOptions?.clickable(true)
                fragment.polylineOptions?.geodesic(true)

                // Needs googleMap; if the map is not ready the polyline is not added and routeLine
                // becomes null.
                fragment.routeLine = fragment.googleMap?.addPolyline(fragment.polylineOptions!!)

            } else {
                Toast.makeText(
                    fragment.mContext, "There is error with Status $status", Toast.LENGTH_SHORT
                ).show()
            }

        }

    }
    //function for polyline
    private fun decode(encoded: String): List<LatLng> {

        // Decodes the Google encoded polyline format. Each character minus 63 gives a 6-bit group:
        // the low 5 bits are data, added least significant first, and 0x20 means another group
        // follows. The lowest bit of the result is the sign, and each value is a delta in 1e-5
        // degree units added to the previous point.
        val poly = ArrayList<LatLng>()
        var index = 0
        val len = encoded.length
        var lat = 0
        var lng = 0

        while (index < len) {
            var b: Int
            var shift = 0
            var result = 0
            do {
                // For "A", 65 - 63 = 2, which is below 0x20, so the value ends at once with result
                // 2.
                b = encoded[index++].toInt() - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            // Even results halve: 2 gives +1. Odd results invert: "@" gives 1, and (1 shr 1).inv()
            // = -1. So "A?" decodes to the single point (0.00001, 0.0).
            val dlat = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            lat += dlat
            shift = 0
            result = 0
            do {
                b = encoded[index++].toInt() - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            val dlng = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            lng += dlng

            val p = LatLng(
                lat * 1e-5, lng * 1e-5
            )
            poly.add(p)
        }

        return poly
    }

    /**
     * Adds zoomLevel to parameters, which should already hold the entries from putMarkerParams. It
     * then stores the whole object as the template's "parameters", marks the link non-empty, and
     * submits it under the current label text, reloading the content from the submit block.
     */
    fun saveLocation() {
        //update params

        parameters.add("zoomLevel", Gson().toJsonTree(zoomLevel))
        ManifestController.shared.templateData?.putAttribute("parameters", parameters)
        ManifestController.shared.link?.isEmpty = false

        //run api
        LinkSubmitHelper.getInstance().submitLink(mContext, mLabelEditText.text.toString()) {
            fragmentCreation?.reloadContent()
        }
    }

    /**
     * Destroys the MapView while the view still exists, then empties viewCache after the
     * superclass call.
     */
    override fun onDestroyView() {
        view?.findViewById<MapView>(R.id.mapView)?.onDestroy()
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * Returns true only when an active network exists and reports itself connected; geocoding is
     * skipped otherwise.
     */
    fun isNetworkAvailable(context: AppCompatActivity): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    /**
     * Both coarse and fine location must be held for hasPermissions to pass in onResume and
     * onMapReady.
     */
    @JvmField
    val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first result is checked, and 0 is PERMISSION_GRANTED. The fix is read before
        // setupMap so the camera can centre on it; if the map is not ready yet, setupMap does
        // nothing.
        if (grantResults.isNotEmpty() && grantResults[0] == 0) {        //if permission granted
            loadCurrentLocation()
            setupMap()

        } else {
            Toast.makeText(mContext, "Brightfold require location permission to load map propely", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * An informational dialog whose OK button only dismisses it.
     */
    fun showMissingMarkerDialog() {
        val dialogue = MaterialAlertDialogBuilder(mContext)
            .setTitle("Marker Missing")
            .setMessage("Please add marker on map.")
            .setPositiveButton(getString(R.string.ok), null)
        dialogue.show()
    }

    /**
     * Accumulates the submission payload: putMarkerParams adds marker entries and saveLocation
     * adds the zoom before storing it.
     */
    @JvmField
    var parameters = JsonObject()

    /**
     * Serialises a marker's title, snippet and coordinates under the given key; adding under an
     * existing key replaces the earlier entry.
     */
    fun putMarkerParams(parameter: String, it: Marker) {
        val map = JsonObject().apply {
            addProperty("title", it.title)
            addProperty("sub-title", it.snippet)
            addProperty("lat", it.position.latitude)
            addProperty("lon", it.position.longitude)
        }
        parameters.add(parameter, map)
    }

    /**
     * Emptied in onDestroyView so entries do not outlive the view they came from.
     */
    val viewCache = LinkedHashMap<Int, View?>()

    companion object Factory {
        // Exposes the companion as a static field so Java callers can reach create.
        @JvmField
        val factory: Factory = this

        // Assigns the fields directly on a new instance; this is the construction path that
        // initialises the lateinit mContext.
        fun create(context: Context, config: MapsTemplateParams?, skipIntro: Boolean, fragmentCreation: TemplateViewCallbacks): MapsFragment {
            var fragment = MapsFragment()
            fragment.mContext = context
            fragment.config = config
            fragment.skipIntro = skipIntro
            fragment.fragmentCreation = fragmentCreation
            return fragment
        }
    }
}
