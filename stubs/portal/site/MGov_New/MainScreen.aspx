<html><head><title>Riverside City Council e-services</title></head>
<body>

Property tax, professional tax, water charges, shops and establishments.
</body>
